/*
 * Supplies the frequency text field for the trade parameter section. Unless the skip check holds,
 * it reads the focus manager and the optional keyboard controller from composition locals. It
 * pairs them in a kind 0 ListItemClickHandler for the keyboard action. It then shows frequency in
 * a NovaTextField that reports edits to items and follows the enabled flag.
 */
package app.alert.content

import androidx.compose.runtime.Composer
import app.compose.joins.NovaTextFields as TextFieldKt
import androidx.compose.ui.focus.FocusManager as FocusController
import app.compose.joins.KeyboardActionSet
import app.compose.joins.KeyboardOptionSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope as SlotContentScope
import app.compose.joins.PlatformLocals
import androidx.compose.ui.platform.SoftwareKeyboardController as SoftwareKeyboard

class TradeParamDropdownRow(
    private val frequency: String,
    private val items: FrequencyInputHandler,
    private val enabled: Boolean,
) : Lambda<Unit>(3), Function3<SlotContentScope, Composer, Int, Unit> {
    override fun invoke(scope: SlotContentScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The keyboard controller may be null; the handler then only clears focus.
            val focusController = composer.consume(PlatformLocals.focusManager) as FocusController
            val keyboard = composer.consume(PlatformLocals.keyboardController) as SoftwareKeyboard?
            val keyboardOptions = KeyboardOptionSet.create(3, 7, 115)
            // On the IME action the keyboard is hidden and focus is cleared
            val keyboardActions = KeyboardActionSet(ListItemClickHandler(0, keyboard, focusController), null, 62)
            // Edits go to items, while the field keeps showing the frequency passed in until the
            // caller supplies a new one.
            val onValueChange = items
            TextFieldKt.NovaTextField(
                frequency,
                onValueChange,
                null,
                enabled,
                null,
                null,
                keyboardOptions,
                keyboardActions,
                false,
                1,
                0,
                null,
                null,
                null,
                composer,
                805306368,
                0,
                15668,
            )
        }
    }
}
