/*
 * Composes a DayTabRow for a fixed key and click handler, passing its own captured change flags
 * instead of the caller's.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import recompose.updateChangedFlags

class EventSectionContent(
    private val key: Int,
    private val onClick: (Int) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The incoming changed value is ignored. Bit 0 is set on the stored flags before
        // updateChangedFlags processes them.
        DayTabRow(key, onClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
