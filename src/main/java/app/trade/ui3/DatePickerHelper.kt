/*
 * Opens a single-day Material date picker that allows only weekdays in a window from now to 29
 * days ahead, pre-selects a given yyyy-MM-dd day or today, and returns the confirmed day as a
 * yyyy-MM-dd string. parseDate reads input days in the device time zone. showDatePicker shifts
 * them to UTC midnight for the picker, and formatDate turns the selection back into text in UTC.
 */
package app.trade.ui3

import androidx.fragment.app.FragmentManager
import app.amend.StyleIds as DatePickerFields
import app.amend.TradeParamFields
import app.logging2.Logger2
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 日期选择器助手类，用于创建和显示日期选择器对话框
 */
object DatePickerHelper {
    /**
     * Shared parser for incoming day strings. It keeps the default time zone, so a parsed day
     * lands at local midnight.
     */
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /** A picker's selection (midnight UTC) as its day. */
    fun formatDate(millis: Long): String {
        // A formatter pinned to UTC, because picker selections are UTC midnights; formatting them
        // in a zone behind UTC would show the previous day.
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(millis)
    }

    /**
     * 显示单日期选择器
     *
     * @param date 初始日期，格式为yyyy-MM-dd，为空时使用当前日期
     * @param fragmentManager FragmentManager实例，需从外部传入
     * @param onDateSelected 日期选择后的回调函数
     */
    fun showDatePicker(
        fragmentManager: FragmentManager,
        date: String,
        onDateSelected: (String) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        val timeFrom = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_YEAR, 29)
        val timeBefore = calendar.timeInMillis
        Logger2.debug("timeFrom: ${formatDate(timeFrom)}")
        Logger2.debug("timeBefore: ${formatDate(timeBefore)}")
        // An empty or unparseable date falls back to the current moment.
        val selectedDate = parseDate(date) ?: Date()
        // Adding the local offset turns local midnight into UTC midnight of the same day, the form
        // the picker uses. In UTC+8 a parsed day is 16:00 UTC of the previous day, and adding 8h
        // gives 00:00 UTC of the right day.
        val currentMillis = selectedDate.time
        Logger2.debug("selectedDate: ${parseDate(date)}")
        // 创建日期约束：今天起 29 天内且不是周六或周日
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(timeFrom)
            .setEnd(timeBefore)
            .setOpenAt(currentMillis + TimeZone.getDefault().getOffset(currentMillis)) // 将 openAt 设置为所选日期
            .setValidator(CompositeDateValidator.allOf(listOf(
                DateValidatorPointForward.from(timeFrom),
                DateValidatorPointBackward.before(timeBefore),
                WeekdayValidator()
            )))
        // 创建单日期选择器
        val builder = MaterialDatePicker.Builder.datePicker()
            .setSelection(currentMillis + TimeZone.getDefault().getOffset(currentMillis))
            .setCalendarConstraints(constraintsBuilder.build())
            .setPositiveButtonText(TradeParamFields.td_ok)
            .setNegativeButtonText(TradeParamFields.td_cancel)
            .setTheme(DatePickerFields.td_PhpDatePicker)

        val datePicker = builder.build()
        // 确认按钮监听器
        datePicker.addOnPositiveButtonClickListener {
            // it is the chosen day's UTC-midnight millis, so UTC formatting returns the day the
            // user tapped.
            val selectedDateString = formatDate(it)
            onDateSelected(selectedDateString)
        }

        // 显示日期选择器
        datePicker.show(fragmentManager, "DatePickerDialog")
    }

    /**
     * 解析日期字符串为Date对象
     *
     * @param dateStr 日期字符串，格式为yyyy-MM-dd
     * @return 解析后的Date对象，为空或解析失败时返回null
     */
    fun parseDate(dateStr: String): Date? {
        if (dateStr.isEmpty()) return null

        return try {
            DATE_FORMAT.parse(dateStr)
        } catch (e: Exception) {
            // A parse failure is logged and returned as null, which lets showDatePicker fall back
            // to today.
            Logger2.error("parse date string error: $dateStr", e)
            null
        }
    }
}
