package dates

import java.util.Calendar
import java.util.Date

/** Day boundaries the order history row's time label compares against. */
object DateUtils {
    /**
     * The start (00:00) of [date]'s day; with [field] `Calendar.YEAR` (1), of the day [day] of month [month] of its
     * year (`startOfDay(now, 1, 1, 1)`: the year's first day). Other fields keep the day.
     */
    fun startOfDay(date: Date, month: Int, day: Int, field: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        if (field == Calendar.YEAR) {
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, day)
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
