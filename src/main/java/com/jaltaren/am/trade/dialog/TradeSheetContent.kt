package com.jaltaren.am.trade.dialog

import androidx.compose.runtime.Composable
import app.trade.ui.SelectionDialog

@Composable
internal fun TradeSheetContent(
    title: String,
    options: List<String>,
    dialog: TradeSheetDialog,
) {
    SelectionDialog(
        title = title,
        items = options,
        onDismiss = DismissTradeSheetAction(dialog),
        onSelect = TradeSheetSelectAction(dialog),
    )
}

/** The sheet closed without a choice. */
class DismissTradeSheetAction(private val dialog: TradeSheetDialog) : () -> Unit {
    override fun invoke() = dialog.dismissAllowingStateLoss()
}

/** A row chosen: the dialog's callback gets its index, and the sheet closes. */
class TradeSheetSelectAction(private val dialog: TradeSheetDialog) : (Int) -> Unit {
    override fun invoke(index: Int) {
        dialog.callback?.invoke(index)
        dialog.dismissAllowingStateLoss()
    }
}
