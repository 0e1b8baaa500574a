/*
 * Negative-button action: dismisses only when the dialog is user-cancelable, then runs any
 * negative listener.
 */
package com.jaltaren.compose.widget

class NegativeClickHandler(private val dialog: NovaPromptDialog) : () -> Unit{
    override fun invoke() {
        if (dialog.cancelableByUser) dialog.dismissAllowingStateLoss()
        dialog.onNegativeClick?.invoke(dialog)
    }
}
