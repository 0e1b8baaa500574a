package app.order.ui

import kotlin.jvm.internal.Lambda

/**
 * No-op lambda singleton.
 *
 * Used as default action when no onAction callback is provided.
 */
class NoOpAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val Instance = NoOpAction(0)
    }
}
