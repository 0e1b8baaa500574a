package com.jaltaren.trading.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content

// Written from its restart (`app.alert.ui.NewsComposeLambda` kind 0); no file held a body for it.

/** A tap on an alert of the list. */
fun interface PriceAlertItemAction { fun onItem(alert: Any?) }

/** What the list shows when it holds no alert. */
class PriceAlertListOptions(val emptyText: String)

object PriceAlertListContent {
    /** The alerts as rows of [title]'s text; a tap hands the alert to [onItem]. */
    fun show(
        alerts: SnapshotStateList<*>, onItem: PriceAlertItemAction, options: PriceAlertListOptions, title: Function1<*, *>,
        composer: Composer, changed: Int,
    ) = composer.content {
        if (alerts.isEmpty()) Text(options.emptyText, Modifier.padding(16.dp))
        else LazyColumn(Modifier.fillMaxSize()) {
            items(alerts.toList()) { alert ->
                @Suppress("UNCHECKED_CAST") val text = (title as (Any?) -> Any?)(alert).toString()
                Text(text, Modifier.fillMaxWidth().clickable { onItem.onItem(alert) }.padding(16.dp))
                HorizontalDivider()
            }
        }
    }
}
