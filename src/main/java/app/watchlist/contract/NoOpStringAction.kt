/*
 * Provides a string callback that ignores its argument and returns nothing.
 */
package app.watchlist.contract

import kotlin.jvm.internal.Lambda

object NoOpStringAction : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        // Do nothing
    }
}
