/*
 * Opens a Material date picker for the price alert activity it is bound to, limited to dates from
 * today up to five years ahead. The view model's selected date text is parsed to preselect a day.
 * A confirmed choice goes through an adapter to a selection callback on the same activity.
 */
package com.jaltaren.trading.alert

import adapters.PositiveClickAdapter
import app.amend.StyleIds as AmendStyles
import app.amend.TradeParamFields
import callbacks.DateSelectionCallback
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import app.trade.ui3.DatePickerHelper
import functions.ComposeFunction0
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.compose.joins.FunctionRef as FunctionReference
import app.compose.joins.selectedDate

class ShowDatePickerFunction(i: Int, obj: Any?, cls: Class<*>, str: String, str2: String, i2: Int) : FunctionReference(i, obj, cls, str, str2, i2), ComposeFunction0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as PriceAlertActivity
        val fm = receiver.supportFragmentManager
        val dateText = receiver.viewModel.selectedDate.value
        val callback = DateSelectionCallback(receiver, 1)
        val calendar = Calendar.getInstance()
        // Field 1 is Calendar.YEAR, so the end bound read next lies five years after the current
        // moment.
        calendar.add(1, 5)
        val timeInMillis = calendar.timeInMillis
        val parsedDate = DatePickerHelper.parseDate(dateText)
        // A null parse result falls back to the current date, so the picker opens with a
        // selection.
        calendar.time = parsedDate ?: Date()
        // Add the local zone offset, the picker selection is in UTC
        val selection = calendar.timeInMillis + TimeZone.getDefault().getOffset(calendar.timeInMillis)
        val builder = CalendarConstraints.Builder()
        builder.setStart(MaterialDatePicker.todayInUtcMilliseconds())
        builder.setEnd(timeInMillis)
        builder.setOpenAt(MaterialDatePicker.todayInUtcMilliseconds())
        // Start and end only limit which months can be scrolled to, so the validator also disables
        // individual days before today and past the end bound.
        builder.setValidator(CompositeDateValidator.allOf(listOf(DateValidatorPointForward.now(), DateValidatorPointBackward.before(timeInMillis))))
        val constraints = builder.build()
        val pickerBuilder = MaterialDatePicker.Builder.datePicker()
        // At UTC+2, local 00:30 on the 5th is 22:30 UTC on the 4th, so without the offset the 4th
        // would be highlighted, and with it the 5th is selected.
        pickerBuilder.setSelection(selection)
        pickerBuilder.setCalendarConstraints(constraints)
        pickerBuilder.setPositiveButtonText(TradeParamFields.td_ok)
        pickerBuilder.setNegativeButtonText(TradeParamFields.td_cancel)
        pickerBuilder.setTheme(AmendStyles.td_PhpDatePicker)
        val datePicker = pickerBuilder.build()
        val listener = MaterialPickerOnPositiveButtonClickListener<Long>(PositiveClickAdapter(callback, 3)::invoke)
        datePicker.addOnPositiveButtonClickListener(listener)
        datePicker.show(fm, "DatePickerDialog")
    }
}
