/*
 * Defines a shared LocalValueKey whose lambda builds a FixedSpacerComposable.
 */
package app.ui.compose

import app.ui.local.LocalValueKey

object ViewStateKeys {
    /**
     * Exposes the key as a static field to Java callers.
     */
    @JvmField
    val stateFactory = LocalValueKey<SpacerComposable> { FixedSpacerComposable(0) }
}
