/*
 * Builds the watchlist table's header row. The fixed LeadingTitle comes first, the column titles
 * are wrapped from a WatchlistTitlesLambda, and a WatchlistHeaderLambda supplies the trailing
 * scroll hint. All three go to WatchlistBaseRow with paddingStart, the modifier adjusted with
 * RowHeight, false and a 0f shadow width.
 */
package app.watchlist.ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.column.ColumnEntity
import kotlin.jvm.internal.Lambda

/** 组合表头行：固定标题、可横向滚动的列标题以及行尾的滚动提示。 */
class WatchlistRowLambda(
    @JvmField val modifier: Modifier,
    @JvmField val paddingStart: Float,
    @JvmField val scrollState: ScrollState,
    @JvmField val columns: List<ColumnEntity>,
    @JvmField val context: Context,
    @JvmField val cellWidth: Float,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, WatchlistTable.RowHeight)
            val leading = WatchlistTitleLambdas.LeadingTitle
            val titles = OooooO0.OooO0OO_2.OooO0O0(
                -372627050,
                WatchlistTitlesLambda(columns, context, cellWidth),
                composer
            )
            // The same ScrollState instance goes to both the trailing hint and the base row. The
            // hint therefore compares value against maxValue of exactly the state the row is
            // given.
            val state = scrollState
            val trailing = OooooO0.OooO0OO_2.OooO0O0(-1789492536, WatchlistHeaderLambda(state), composer)
            WatchlistTable.WatchlistBaseRow(
                paddingStart, leading, titles, state, rowModifier, trailing, false, 0.0f, composer, 14159232, 256
            )
        }
    }
}
