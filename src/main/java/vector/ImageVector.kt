/*
 * Wraps compose-ui's ImageVector.Builder for calls that pass sizes as plain floats. The
 * constructor builds the real builder with width and height in dp, addPath appends filled paths to
 * it, and build returns the finished vector.
 */
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** compose-ui's `ImageVector` builder as lowered icon code calls it (sizes in dp, colour and blend mode unboxed). */
object ImageVector {
    @Suppress("UNUSED_PARAMETER")
    class Builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
    ) {
        /**
         * The viewport sizes stay unitless, and only the default width and height become dp.
         */
        private val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror,
        )

        fun build(): androidx.compose.ui.graphics.vector.ImageVector = builder.build()

        companion object {
            /** `builder.addPath(pathData, fill = fill)`. */
            @JvmStatic
            fun addPath(builder: Builder, pathData: List<PathNode>, fill: Brush) {
                // This reaches the wrapper's private builder, which works because the companion is
                // declared inside Builder.
                builder.builder.addPath(pathData, fill = fill)
            }
        }
    }
}
