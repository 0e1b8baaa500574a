package app.util

/** Shows an error message to the user (`msg.error()`). */
fun CharSequence.error() = ClipboardHelper.showMessage(this)
