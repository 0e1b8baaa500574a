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
        onDismiss = { dialog.dismissAllowingStateLoss() },
        onItemClicked = { index ->
            dialog.callback?.invoke(index)
            dialog.dismissAllowingStateLoss()
        },
    )
}
