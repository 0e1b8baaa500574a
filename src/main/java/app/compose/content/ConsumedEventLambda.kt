/*
 * Provides one shared one-argument callback that accepts a text layout result and discards it.
 */
package app.compose.content

import androidx.compose.ui.text.TextLayoutResult as InputEvent
import kotlin.jvm.internal.Lambda

// no-op callback
object ConsumedEventLambda: Lambda<Unit>(1), Function1<InputEvent, Unit> {
    override fun invoke(it: InputEvent) {}
}
