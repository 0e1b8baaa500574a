/*
 * Composable content function object: invoke takes the composer and change flags, then renders one
 * of three contents from the captured value, or skips the group when the flags allow it.
 */
package app.home.product

import app.ui.dialog.ButtonsKt
import com.jaltaren.am.home.product.ProductFinishRef
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

// One class for three composable contents; variant picks which captured value is rendered.
class ProductComposeLambda(
    val value: Function<*>?,
    val variant: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                val composer: Composer = composerArg as Composer
                val changed: Int = (changedArg as Number).toInt()
                // Renders unless the masked flags equal 0b0010 while the composer is skipping. For
                // example, changed 2 gives 2 and 11 = 2, so a skipping composer jumps to the group
                // end, while changed 3 gives 3 and renders.
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    ButtonsKt.actionButton(0, null, composer, value as ProductFinishRef, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer: Composer = composerArg as Composer
                val changed: Int = (changedArg as Number).toInt()
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    ButtonsKt.actionButton(0, null, composer, value as () -> Any?, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer: Composer = composerArg as Composer
                val changed: Int = (changedArg as Number).toInt()
                // A null captured value renders nothing, and a non-null one is called as a
                // composable with change flags 0.
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    (value as ((Any?, Any?) -> Any?)?)?.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
