package app.util

import o00oO0.OooOOO0_2

/** Short messages to the user (a toast in the app's toast style) and the clipboard. */
object ClipboardHelper {
    fun show(message: CharSequence) {
        OooOOO0_2.show(message)
    }

    fun copy(message: CharSequence) = show(message)

    fun copyToClipboard(message: CharSequence) = show(message)
    fun showError(message: CharSequence) = show(message)
    fun showSuccess(message: CharSequence) = show(message)
    fun toast(message: CharSequence) = show(message)
    fun showMessage(message: CharSequence) = show(message)
    fun showWarning(message: CharSequence) = show(message)
    fun showToast(message: CharSequence) = show(message)
    fun showErrorToast(message: CharSequence) = show(message)
    fun setText(message: CharSequence) = show(message)
}
