/*
 * Draws the action area of a top app bar. Each time it is invoked with a row scope, composer and
 * change flags, it emits one AppBarBlock whose click goes to onActionClick, and it chooses that
 * block's content and enabled state from showNavigation and showPrimaryAccent.
 */
package app.home.forex

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope as ScopeMarker

class CenterTopAppBarContent(
    private val showNavigation: Boolean,
    private val onActionClick: () -> Unit,
    private val showPrimaryAccent: Boolean
) : Function3<ScopeMarker, Composer, Int, Unit> {

    override fun invoke(scope: ScopeMarker, composer: Composer, changed: Int) {
        // Skips the whole body when the change bits masked with 81 equal 16 and the composer
        // allows skipping, so the constructor values are not read on that pass.
        if ((changed and 81 xor 16) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (showNavigation) {
                // Each branch sits in its own replaceable group with a distinct key, so flipping
                // showNavigation swaps the block instead of reusing the other branch's slots.
                composer.startReplaceableGroup(-1573684448)
                // The close variant is always disabled, whatever showPrimaryAccent holds.
                app.block.AppBarBlock(
                    onBackClick = onActionClick,
                    modifier = null,
                    enabled = false,
                    colors = null,
                    interactionSource = null,
                    content = HomeTabs.closeLineItem,
                    composer = composer,
                    intFlagValue = 196608,
                    intFlagValue2 = 30
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1573383345)
                // In the search variant, enabled follows showPrimaryAccent.
                app.block.AppBarBlock(
                    onBackClick = onActionClick,
                    modifier = null,
                    enabled = showPrimaryAccent,
                    colors = null,
                    interactionSource = null,
                    content = HomeTabs.searchLineItem,
                    composer = composer,
                    intFlagValue = 196608,
                    intFlagValue2 = 26
                )
                composer.endReplaceableGroup()
            }
        }
        return Unit
    }
}
