/*
 * Draws QuickLinkItem for items[index]; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import app.home.bean.QuickLinkBean

class TradeItemsLambda(val items: List<QuickLinkBean>) {
    @Composable
    operator fun invoke(index: Int) {
        QuickLinkItem(items[index])
    }
}
