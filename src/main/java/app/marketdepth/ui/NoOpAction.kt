/*
 * Does nothing when called, and INSTANCE is one shared copy built with arity 0.
 */
package app.marketdepth.ui

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
