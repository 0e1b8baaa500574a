package app.alert.content

import androidx.compose.runtime.Composer
import app.ui.dialog.TextFieldKt
import focus.FocusController
import keyboard.KeyboardActionSet
import keyboard.KeyboardOptionSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3
import layout.SlotContentScope
import platform.PlatformLocals
import platform.SoftwareKeyboard

class TradeParamDropdownRow(
    private val frequency: String,
    private val items: FrequencyInputHandler,
    private val enabled: Boolean,
) : Lambda<Unit>(3), Function3<SlotContentScope, Composer, Int, Unit> {
    override fun invoke(scope: SlotContentScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val focusController = composer.consume(PlatformLocals.focusManager) as FocusController
            val keyboard = composer.consume(PlatformLocals.keyboardController) as SoftwareKeyboard?
            val keyboardOptions = KeyboardOptionSet.create(3, 7, 115)
            // On the IME action the keyboard is hidden and focus is cleared
            val keyboardActions = KeyboardActionSet(ListItemClickHandler(0, keyboard, focusController), null, 62)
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
