@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.joins

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amend.TradeParamFields

// The order tab's lowered detail (app.order.ui.OrderDetails) under the names it calls; written from its calls.

/** `Alignment.Companion.start` of the lowered layouts. */
val Alignment.Companion.start: Alignment.Horizontal get() = Alignment.Start

/** A detail row: its title on the left, its value in bold (`highlighted` in the primary colour). */
@Composable
fun showDetailRow(title: String, detail: String, highlighted: Boolean) {
    Row(Modifier.fillMaxWidth().heightIn(min = 28.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.widthIn(min = 100.dp).weight(1f), fontSize = 13.sp)
        Text(detail, fontSize = 13.sp, fontWeight = FontWeight.Bold,
            color = if (highlighted) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
    }
}

/** The lowered `DetailRows.showDetailRow(title, detail, highlighted, composer, changed)`: [showDetailRow]. */
object OrderDetailRows {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showDetailRow(title: String, detail: String, highlighted: Boolean, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = { showDetailRow(title, detail, highlighted) }
        (row as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A dialog's title bar: the title, and a close button that runs [onDismiss]. */
@Composable
fun DialogTitleBar(modifier: Modifier, title: String, onDismiss: () -> Unit) {
    Row(modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = stringResource(TradeParamFields.td_cancel)) }
    }
}

/** The lowered layouts' `composer.currentKeyHash`: the compound key hash. */
val Composer.currentKeyHash: Int get() = compoundKeyHash
