/*
 * Positive-button action: dismisses only when the dialog is user-cancelable, then runs any
 * positive listener.
 */
package com.jaltaren.compose.widget

class PositiveClickHandler(private val dialog: NovaPromptDialog) : () -> Unit {
    override fun invoke() {
        if (dialog.cancelableByUser) dialog.dismissAllowingStateLoss()
        dialog.onPositiveClick?.invoke(dialog)
    }
}
