package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.content

/** The depth ticket's picker button as its lowered row calls it: the same icon button as [labeledButton], [size] in dp. */
object Buttons {
    fun TextButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, size: Number,
        shape: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
    ) = labeledButton(onClick, modifier, enabled, colors, interactionSource, size, shape, content, composer, changed, default)
}

/** Lowered [AnimatedText] (the depth ticket's animated value): its content the lowered `(scope, text)` lambda. */
@Suppress("UNUSED_PARAMETER")
fun AnimatedText(targetString: String, modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) =
    composer.content { AnimatedText(targetString, modifier ?: Modifier) { text -> content.invoke(this, text, currentComposer, 0) } }
