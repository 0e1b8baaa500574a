/*
 * Renders a trade parameter text input inside a row scope by forwarding the stored label, input
 * state, content, enabled flag, change callback, style, width bounds and suffix to
 * TradeParamKt.TradeParamTextInput.
 */
package app.marketdepth.ui

import app.trade.ui3.TradeParamKt
import layout.TradeParamRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

class TradeParamRowContent2(
    val label: String,
    val inputState: TradeParamInputState,
    val content: (Composer, Int) -> Unit,
    val enabled: Boolean,
    val onValueChange: (String) -> Boolean,
    val style: TextStyle,
    val minWidth: Int,
    val maxWidth: Int,
    val suffix: String,
) : Function3<TradeParamRowScope, Composer, Int, Unit> {

    override fun invoke(p1: TradeParamRowScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) != 16 || !p2.skipping) {
            val state = inputState
            // The fourth argument is always false and the three float arguments are always 0f,
            // whatever was stored.
            TradeParamKt.TradeParamTextInput(
            label, state, content, false, enabled, onValueChange, style, minWidth, maxWidth, suffix,
            0f, 0f, 0f, p2, 0, 0, 7176,
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
