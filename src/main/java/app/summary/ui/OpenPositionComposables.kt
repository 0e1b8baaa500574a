/*
 * Defines three header cells with fixed English labels and a row composable that hands them to
 * ThreeSlotRow in instrument, price, UPL order.
 */
package app.summary.ui

import androidx.compose.foundation.layout.RowScope as OooOOo_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.block.Text

object OpenPositionComposables {
    /**
     * Each cell is a RowScope extension, so it can only be invoked with a RowScope receiver.
     */
    val instrumentCell: @Composable OooOOo_2.() -> Unit = {
        Text("Instrument", weight = 0.7f)
    }


    val priceCell: @Composable OooOOo_2.() -> Unit = {
        Text("Price/QTY", weight = 0.7f)
    }

    val uplCell: @Composable OooOOo_2.() -> Unit = {
        Text("UPL", weight = 0.7f)
    }

    /**
     * The chained paddings add 10dp on each side, plus 8dp above and 4dp below.
     */
    val rowLayout: @Composable () -> Unit = {
        ThreeSlotRow(
            instrumentCell, priceCell, uplCell,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).padding(top = 8.dp, bottom = 4.dp),
            null
        )
    }
}
