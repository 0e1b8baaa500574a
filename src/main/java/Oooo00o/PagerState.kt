package Oooo00o

// Compose foundation's pager under its obfuscated names, as the login screen calls it.

/** The page shown (PagerState.currentPage). */
fun OooO0O0_2.OooOO0(): Int = currentPage
