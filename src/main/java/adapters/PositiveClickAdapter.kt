package adapters

import app.trade.ui3.DatePickerHelper

/**
 * A date picker's OK (written from its caller, ShowDatePickerFunction): hands [callback] the picked day
 * ([kind] 3: the picker's selection in milliseconds) as the date pickers format it.
 */
class PositiveClickAdapter(private val callback: (String) -> Unit, private val kind: Int) {
    fun invoke(selection: Long) = callback(DatePickerHelper.formatDate(selection))
}
