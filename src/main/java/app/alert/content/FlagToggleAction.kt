package app.alert.content

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Flips a remembered flag (the public FX page's search open/closed). */
class FlagToggleAction(private val flag: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}
