/*
 * Defers one StockItem call: the modifier, text and stock fixed at construction are passed
 * unchanged whenever this composable runs.
 */
package app.watchlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.PmpStock

class LoadStateContentLambda(
    private val modifier: Modifier,
    private val text: String,
    private val stock: PmpStock,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StockItem(modifier, text, stock)
    }
}
