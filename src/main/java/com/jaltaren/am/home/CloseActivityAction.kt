package com.jaltaren.am.home

/** The PDF preview's back button: closes the page. */
class CloseActivityAction(private val close: () -> Unit) : () -> Unit {
    override fun invoke() = close()
}
