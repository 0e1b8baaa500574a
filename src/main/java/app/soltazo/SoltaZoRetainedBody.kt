/*
 * Restart lambda that calls PlaceAction again. It sets the lowest bit of the stored flags and
 * ignores the changed argument passed to invoke.
 */
package app.soltazo

import kotlin.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import app.util.CloseableKt

/** 重组时以更新后的标志重新调用 PlaceAction */
class SoltaZoRetainedBody(
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val defaultFlags = CloseableKt.updateChangedFlags(changedFlags or 1)
        PlaceAction(defaultFlags, composer)
    }
}
