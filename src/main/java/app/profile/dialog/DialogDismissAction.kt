/*
 * Dismiss callback that closes the dialog first and only then notifies its listener.
 */
package app.profile.dialog

import runtime.DismissCallback

class DialogDismissAction(
    val dialog: ProfileDialog,
) : DismissCallback {
    override fun onConfirm() {
        dialog.dismiss()
        dialog.listener.onDismissed()
    }
}
