package app.block

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle

/** Lowered material3 `Icon` (the swipe bubble's knob). */
typealias IconView = ComposeSurface

/** Lowered `ProvideTextStyle(style) { content() }` (the swipe bubble's labels). */
object TextStyleProvider {
    fun provide(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) = ProvideTextStyle(style, content, composer, changed)
}
