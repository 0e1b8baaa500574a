/*
 * Draws a Badge only while enabled is true, and jumps past the group instead of redrawing when the
 * changed flags and the composer both permit skipping.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import app.compose.Badge
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class ConditionalComposable(private val enabled: Boolean) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xB) != 2 || !composer.skipping) {
                if (enabled) {
                        Badge(null, composer, 0)
                    }
            } else {
                // Leaves whatever was emitted last time, if anything, in place.
                composer.skipToGroupEnd()
            }
        }
    }
