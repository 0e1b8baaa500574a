package app.text

import java.util.Date
import java.util.TimeZone

object TextUtils2 {
    /** The zone's short name at this moment (e.g. "HKT", "CEST"). */
    fun timeZoneAbbreviation(timeZone: TimeZone): String? = timeZone.getDisplayName(timeZone.inDaylightTime(Date()), TimeZone.SHORT)
}
