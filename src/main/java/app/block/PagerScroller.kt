package app.block

/** Scrolls a pager (the login screen's Live / Demo pages) to the page given. */
fun interface PagerScroller {
    operator fun invoke(page: Int)
}
