package Oooo00o

// Compose foundation's pager under its obfuscated names, as the login screen calls it.

/** The page shown (PagerState.currentPage). */
fun OooO0O0_2.OooOO0(): Int = currentPage

/** Whether the pager can move on, and the move to its next page (the lowered `scope.launch { state.animateScrollToPage(...) }`). */
fun OooO0O0_2.OooO0O0(): Boolean = canScrollForward

@Suppress("UNUSED_PARAMETER")
fun OooOo0o_2(state: OooO0O0_2, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { state.animateScrollToPage(state.currentPage + 1) }
