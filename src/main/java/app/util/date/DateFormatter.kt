package app.util.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter
{
    fun createFormat(pattern: String): SimpleDateFormat
    {
        return SimpleDateFormat(pattern, Locale.getDefault())
    }

    // Returns the next weekday date in yyyy-MM-dd format
    fun nextWeekdayDate(): String
    {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1) // Start from next day
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        when (day)
        {
            Calendar.SATURDAY -> calendar.add(Calendar.DAY_OF_YEAR, 2) // Move to Monday
            Calendar.SUNDAY -> calendar.add(Calendar.DAY_OF_YEAR, 1)   // Move to Monday
            // Weekdays: Monday-Friday, no change needed
        }
        return createFormat("yyyy-MM-dd").format(calendar.timeInMillis)
    }

    // Formats a timestamp to HH:mm format
    fun formatTime(timestamp: Long): String
    {
        return createFormat("HH:mm").format(timestamp)
    }

    // Formats a timestamp to yyyy-MM-dd HH:mm:ss format
    fun formatDateTime(timestamp: Long): String
    {
        return createFormat("yyyy-MM-dd HH:mm:ss").format(timestamp)
    }
}
