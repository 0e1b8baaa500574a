/*
 * Suspends while animating scrollState to tabPosition minus the viewport offset. For example, 300
 * with an offset of 40 targets 260.
 */
package app.watchlist.ui

import util.animateScrollTo

suspend fun scrollToTab(
    scrollableTabData: ScrollableTabData,
    tabPosition: Int,
) {
    val offset = scrollableTabData.scrollState.layout.viewportOffset()
    scrollableTabData.scrollState.animateScrollTo(
        value = (tabPosition - offset),
        animationSpec = ScopeMarker.tabScrollSpec,
    )
}
