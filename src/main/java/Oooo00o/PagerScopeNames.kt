package Oooo00o

/** foundation's `PagerScope` (a pager page's receiver) under its obfuscated name. */
typealias Oooo0o0_2 = androidx.compose.foundation.pager.PagerScope
