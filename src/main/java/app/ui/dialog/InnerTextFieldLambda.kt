/*
 * Decoration lambda that receives the inner text field and forwards it, along with every captured
 * styling value, to TextFieldDecorationBox.
 */
package app.ui.dialog

import app.block.ValueBlock as o00O0O0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class InnerTextFieldLambda(
    val modifier: Modifier,
    val value: String,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val label: ((Composer, Int) -> Unit)?,
    val colors: androidx.compose.foundation.interaction.MutableInteractionSource,
    val shape: o00O0O0_2,
    val enabled: Boolean,
    val startPadding: Float,
    val endPadding: Float,
) : Lambda<Unit>(3), ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        val bits = changed or (if (changed and 0xe != 0) 0 else if (composer.changedInstance(innerTextField)) 4 else 2)
        // A changed innerTextField puts 4 in slot 0, which drops the 2 bit that the 18 pattern
        // requires, so the body runs.
        if (bits and 0x5b != 18 || !composer.skipping) {
            // shl 9 moves innerTextField's slot to bits 10-12, which is its fourth-argument slot
            // in TextFieldDecorationBox; for example, 4 becomes 2048. The other slots stay 0, so
            // the callee compares those arguments itself.
            TextFieldDecorationBox(
                modifier, value, false, innerTextField, leadingIcon, trailingIcon,
                label, null, colors, shape,
                enabled, startPadding, endPadding, composer, (bits shl 9) and 0x1c00, 0
            )
        } else composer.skipToGroupEnd()
    }
}
