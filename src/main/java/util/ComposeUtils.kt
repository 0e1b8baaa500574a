package util

/** The restart flags and click modifiers under the name the home dashboard's lowered rows import. */
typealias ComposeUtils = app.compose.joins.ComposeUtils
