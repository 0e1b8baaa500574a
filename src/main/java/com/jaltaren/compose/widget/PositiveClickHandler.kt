package com.jaltaren.compose.widget

internal class PositiveClickHandler(private val dialog: NovaPromptDialog) : () -> Unit {
    override fun invoke() {
        if (dialog.cancelableByUser) dialog.dismissAllowingStateLoss()
        dialog.onPositiveClick?.invoke(dialog)
    }
}
