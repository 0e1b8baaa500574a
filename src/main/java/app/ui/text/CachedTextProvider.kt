/*
 * Produces an AnnotatedString on demand from a SpanStyleHolder. With no pending actions it reuses
 * the holder's cached value; otherwise it rebuilds from the holder's text, applies each action to
 * a builder and stores the result back into cached. Without an owner it returns the fallback.
 */
package app.ui.text

import functions.ComposeFunction0
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.AnnotatedString

/** Rebuilds the owner's text with its pending actions applied and caches it; falls back to [fallback]. */
class CachedTextProvider(
    @JvmField val owner: SpanStyleHolder?,
    @JvmField val fallback: AnnotatedString
) : Lambda<AnnotatedString>(0), ComposeFunction0<AnnotatedString> {
    override operator fun invoke(): AnnotatedString {
        val holder = this.owner
        val result = holder?.run {
            val actions = this.actions
            val resolved = if (actions.isEmpty()) {
                this.cached
            } else {
                val builder = AnnotatedString.Builder()
                builder.append(this.text)
                val scope = ScopeUpdateScope(builder)
                // Actions run in list order on one shared builder, so each later action sees the
                // edits of earlier ones.
                for (i in 0 until actions.size) {
                    actions[i].invoke(scope)
                }
                builder.toAnnotatedString()
            }
            cached = resolved
            resolved
        }
        return result ?: fallback
    }
}
