/*
 * Composable lambda that renders an economic event's actual, forecast and previous values as three
 * equal-width labelled columns, with a StatsSeparator between each pair. A null value shows as
 * "--", and any other value goes through the event's formatValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings
import app.home.bean.EconomicEventBean

class EconomicStatsContent(private val event: EconomicEventBean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The weight modifier comes from RowScopeInstance, so it takes effect only inside a Row
        // parent. Weight 1 with fill on each of the three columns gives each a third of the space
        // left after the separators.
        Column(
            modifier = with(RowScopeInstance) { Modifier.weight(1f, true) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(Strings.economic_actual))
            // Copying the value into a local lets the null check smart-cast it before it is passed
            // to formatValue.
            val actual = event.actual
            Text(if (actual == null) "--" else event.formatValue(actual))
        }
        StatsSeparator()
        Column(
            modifier = with(RowScopeInstance) { Modifier.weight(1f, true) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(Strings.economic_forecast))
            val forecast = event.forecast
            Text(if (forecast == null) "--" else event.formatValue(forecast))
        }
        StatsSeparator()
        Column(
            modifier = with(RowScopeInstance) { Modifier.weight(1f, true) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(Strings.economic_previous))
            val previous = event.previous
            Text(if (previous == null) "--" else event.formatValue(previous))
        }
    }
}
