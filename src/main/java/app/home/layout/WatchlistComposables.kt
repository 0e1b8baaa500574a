/*
 * Draws the watchlist trend pieces on the home screen. WatchlistSection wraps TrendCardContent in
 * a DialogCard and can skip itself, while WatchlistPanel puts a title block and TrendPanelContent
 * into a BlockScaffold and re-emits them on every call. Each function opens a restart group under
 * its own fixed key. After closing it, each gives the runtime a block holding the same arguments
 * so the function can run again alone; for WatchlistPanel that block is WatchlistPanelLambda with
 * index 0.
 */
package app.home.layout

import app.compose.joins.*
import app.home.bean.TrendBean
import card.DialogCard
import com.jaltaren.am.home.trend.TrendItemClick
import com.jaltaren.am.home.trend.TrendSection
import composelambda.rememberBlock
import flows.DataStream
import homecards.CardRestartLambda
import hometitles.TitleLambda
import runtime.UiComposer
import widgets.BlockScaffold

object WatchlistComposables {
    @JvmStatic
    fun WatchlistSection(
        trend: TrendBean?,
        onClick: () -> Unit,
        composer: UiComposer,
        changed: Int
    ) {
        val comp = composer.startRestartGroup(1691276414)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (comp.changed(trend)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 1–3 carry trend's state and bits 4–6 carry onClick's. When the caller leaves a slot
        // at 0, the composer fills it: 2 or 16 when unchanged, 4 or 32 when changed. The skip test
        // masks bits 0, 1, 3, 4 and 6, so two unchanged parameters give 2|16 = 18 and may skip. A
        // new trend gives 4|16 = 20, which masks to 16, so the card is drawn again.
        val dirtyAll = if ((changed and 0x70) == 0) dirty or (if (comp.changedInstance(onClick)) 32 else 16) else dirty
        // Skip when no parameter changed and the composer allows skipping.
        if ((dirtyAll and 0x5b) == 18 && comp.isSkipping()) {
            comp.skipToGroupEnd()
        } else {
            DialogCard(
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oO(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0OO(androidx.compose.ui.OooO0o_2.OooO00o_2.OooO00o, 1.0f),
                    14f,
                    4f
                ),
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                rememberBlock(1647619134, TrendCardContent(onClick, trend), comp),
                comp,
                12582918,
                126
            )
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CardRestartLambda(trend, onClick, changed, 1)
        }
    }

    @JvmStatic
    fun WatchlistPanel(
        state: DataStream,
        trend: TrendSection,
        onClick: TrendItemClick,
        composer: UiComposer,
        changed: Int
    ) {
        val comp = composer.startRestartGroup(824840997)
        BlockScaffold(
            null,
            rememberBlock(-1162424087, TitleLambda(trend, 2), comp),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            rememberBlock(-441754508, TrendPanelContent(state, onClick), comp),
            comp,
            805306416,
            509
        )
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = WatchlistPanelLambda(state, trend, onClick, changed, 0)
        }
    }
}
