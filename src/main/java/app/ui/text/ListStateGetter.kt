package app.ui.text

import androidx.compose.ui.geometry.Rect as TextAnnotation
import androidx.compose.runtime.MutableState
import functions.ComposeFunction0
import kotlin.jvm.internal.Lambda

/** Reads the current annotation list, or null when there is no state. */
class ListStateGetter(
    @JvmField val state: MutableState<List<TextAnnotation>?>?
) : Lambda<List<TextAnnotation>?>(0), ComposeFunction0<List<TextAnnotation>?> {
    override operator fun invoke(): List<TextAnnotation>? = this.state?.value
}
