package app.ui

import app.util.ClipboardHelper

/** Shows this text to the user (see [ClipboardHelper]). */
fun String.showInClipboard() = ClipboardHelper.show(this)
