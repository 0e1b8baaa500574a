/*
 * Gives compose-ui's default path fill type through a plain getter.
 */
package vector

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

/** compose-ui's vector defaults. */
object VectorDefaults {
    val defaultFillType: PathFillType get() = DefaultFillType
}
