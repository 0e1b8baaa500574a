/*
 * Lays out itemCount cells as a grid with rows of four, each cell an equal-weight clickable box.
 * initialPage, changed and default are never read, and a null modifier becomes Modifier.
 */
package app.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The dashboard's quick links, four a row: item [index] drawn by [itemContent], a tap on it handed to [onClick]. */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PagerSection(
    itemCount: Int, onClick: (Int) -> Any?, modifier: Modifier?, initialPage: Int, itemContent: ComposableLambda,
    composer: Composer, changed: Int, default: Int,
) {
    val block: @Composable () -> Unit = {
        Column(modifier ?: Modifier) {
            (0 until itemCount).chunked(4).forEach { row ->
                Row {
                    // Indices stay absolute across rows: itemCount 6 gives rows 0–3 and 4–5, so
                    // onClick and itemContent see 4 and 5 in the second row.
                    row.forEach { index ->
                        Box(Modifier.weight(1f).clickable { onClick(index) }.padding(vertical = 8.dp)) {
                            itemContent.invoke(index, currentComposer, 0)
                        }
                    }
                    // The empty fillers keep every cell a quarter of the row wide; a last row of
                    // two cells gets two fillers.
                    repeat(4 - row.size) { Box(Modifier.weight(1f)) }
                }
            }
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
