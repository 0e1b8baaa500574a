/*
 * Wraps an optional annotation-list state as a one-argument function that writes its argument into
 * the state.
 */
package app.ui.text

import androidx.compose.ui.geometry.Rect as TextAnnotation
import androidx.compose.runtime.MutableState
import kotlin.Unit
import functions.ComposableFunction
import kotlin.jvm.internal.Lambda

/** Stores a new annotation list when a state is present. */
class ListStateSetter(
    @JvmField val state: MutableState<List<TextAnnotation>?>?
) : Lambda<Unit>(1), ComposableFunction<List<TextAnnotation>?, Unit> {
    override operator fun invoke(value: List<TextAnnotation>?): Unit {
        // With no state, the write is skipped; a null argument is stored as null.
        this.state?.value = value
        return Unit
    }
}
