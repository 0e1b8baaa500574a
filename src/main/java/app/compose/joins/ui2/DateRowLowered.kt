package soltazo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.jaltaren.am.chart.ChartDatePickerAction

/** Lowered `DateRow(date, datePicker)` (the chart panel's GTD row, `app.compose.graphics.SwitchLambda2` case 2). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DateRow(date: String, datePicker: ChartDatePickerAction, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { app.soltazo.DateRow(date, datePicker) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
