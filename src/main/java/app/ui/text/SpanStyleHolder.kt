package app.ui.text

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.text.AnnotatedString

/** A text with the actions that add its styles (foundation's TextLinkScope); [cached] is the text with them applied. */
class SpanStyleHolder(@JvmField val text: AnnotatedString) {
    @JvmField val actions = mutableStateListOf<(ScopeUpdateScope) -> Unit>()
    @JvmField var cached: AnnotatedString = text
}

/** What each action of a [SpanStyleHolder] adds its styles through. */
class ScopeUpdateScope(@JvmField val builder: AnnotatedString.Builder)
