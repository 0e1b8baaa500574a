package app.toast

import app.util.ClipboardHelper

/** Shows this text as a toast. */
fun String.toast() = ClipboardHelper.show(this)
