/*
 * Renders one list entry inside a single replaceable group. It takes the item at the given index
 * and remembers an image object built from it. It draws that image with a modifier derived from
 * startIndex, then emits a spacer. Change flags for scope and index decide whether the body runs
 * or the whole group is skipped.
 */
package app.home

import app.compose.joins.*
import OooOoO.Ooooo0o_2
import OooOooo.o0ooOoO_2
import Oooo000.OooO0OO_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import o00o0O.OooOo0O_2
import o00o0O.Oooo000_2
import o00o0O.Oooo0oo_2
import o000000O.OooO00o_2

/**
 * Item composable: the item's image followed by a spacer.
 */
class EventItemComposable(
    private val startIndex: Int,
    private val items: List<Oooo000_2>
) : Lambda<Unit>(4), (OooO0OO_2, Int, Composer, Int) -> Unit {
    override fun invoke(scope: OooO0OO_2, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 6 and 48 are clear, the caller gave no change information, so the composer is
        // asked. It records 4 or 32 if the value changed, and 2 or 16 if it did not.
        if ((changed and 6) == 0)
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        if ((changed and 48) == 0)
            dirty = dirty or if (composer.changed(index)) 32 else 16

        // The body is skipped only when the masked bits equal 146 and the composer allows
        // skipping. For example, scope and index are both unchanged (2 plus 16), bit 128 is set
        // and bit 1 is clear.
        if ((dirty and 147) != 146 || !composer.skipping) {
            // The index is used directly, so it must be below items.size or this line throws.
            val event = items[index]

            composer.startReplaceableGroup(1066216070)
            val contentScale = o000000O.OooOO0_2.OooO00o_2.OooO0OO
            val backgroundModifier = androidx.compose.foundation.OooO00o_2.OooO0O0(
                androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier, startIndex),
                OooOo0O_2.OooO0o0,
                Oooo0oo_2.OooO00o
            )
            val alignment = OoooooO.OooO0O0_2.OooO00o_2.OooO0o0
            // The image is rebuilt only when the item changes
            val itemChanged = composer.changed(event)
            var painter = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (itemChanged || painter === Composer.Empty) {
                painter = o00oO0O.OooO0O0_2.OooO00o(event, 1)
                composer.updateRememberedValue(painter)
            }
            Ooooo0o_2.OooO00o(
                painter as o00oO0O.OooO00o_2, null, backgroundModifier, alignment, contentScale,
                1.0f, null, composer, 24624, 0
            )
            o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(Modifier, 4), composer)
            // This closes the group opened before the image; the skip branch opens no group.
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
