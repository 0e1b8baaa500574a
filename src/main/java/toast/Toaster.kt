package toast

import app.util.ClipboardHelper

/** A short message to the user, in the app's toast style. */
object Toaster {
    fun show(message: CharSequence) = ClipboardHelper.show(message)
}
