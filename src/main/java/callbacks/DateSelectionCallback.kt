package callbacks

import app.compose.joins.selectedDate
import com.jaltaren.trading.alert.PriceAlertActivity

/** A picked date for [target] (written from its caller, ShowDatePickerFunction; [kind] 1: the alert form's expiry date). */
class DateSelectionCallback(private val target: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(date: String) {
        if (kind == 1) (target as PriceAlertActivity).viewModel.selectedDate.value = date
    }
}
