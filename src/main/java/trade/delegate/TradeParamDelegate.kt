package trade.delegate

import androidx.compose.ui.text.TextStyle

/** A trade form's parameter rows, as the alert detail form's validity label reads them (`LabelContent` kind 1): their labels' style. */
interface TradeParamDelegate {
    fun labelStyleSource(): TextStyle
}
