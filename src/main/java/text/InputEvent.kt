package text

/** The text layout a lowered text's `onTextLayout` receives. */
typealias InputEvent = androidx.compose.ui.text.TextLayoutResult
