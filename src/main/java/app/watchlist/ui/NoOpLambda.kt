/*
 * A one-argument InputEvent callback that ignores every event.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import text.InputEvent

object NoOpLambda : Lambda<Unit>(1), Function1<InputEvent, Unit> {
    override fun invoke(p1: InputEvent) {
        return
    }
}
