package widgets

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.content
import app.ui.dialog.ClickableButton

/**
 * Lowered [ClickableButton] (`onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, padding,
 * throttled, throttleMillis, content`) as the amend form's Amend button calls it: a set bit of [default] takes that default.
 */
object ActionButton {
    @Suppress("UNUSED_PARAMETER")
    fun render(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?, border: Any?,
        colors: ButtonColors?, padding: Any?, throttled: Boolean, throttleMillis: Long, content: ComposableLambda,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        fun d(i: Int) = default and (1 shl i) != 0
        composer.content {
            if (d(7) || colors == null) {
                ClickableButton(onClick, modifier, d(2) || enabled, throttled = !d(9) && throttled,
                    throttleMillis = if (d(10)) 500L else throttleMillis) { content.invoke(this, currentComposer, 0) }
            } else {
                ClickableButton(onClick, modifier, d(2) || enabled, colors = colors, throttled = !d(9) && throttled,
                    throttleMillis = if (d(10)) 500L else throttleMillis) { content.invoke(this, currentComposer, 0) }
            }
        }
    }
}
