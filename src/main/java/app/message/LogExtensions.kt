package app.message

import app.logging2.Logger2

/** Logs this message (the alert screens' `"...".log()`). */
fun String.log() = Logger2.d(this)
