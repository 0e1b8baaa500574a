/*
 * Holds one column setting (a tag, a sort position and an on/off flag) and turns the tag into a
 * localized title. The name property looks the title up through the app-wide context on every
 * read, while getLabel takes whatever context the caller passes.
 */
package app.column

import android.content.Context
import app.base.StringRes

/**
 * sort and enable are mutable, and as data class properties they take part in equals and hashCode,
 * so changing them changes how two entities compare.
 */
data class ColumnEntity(val tag: String, var sort: Int, var enable: Boolean) {
    /** The column's key in lists, and its title (as the columns screen reads them). */
    val id: String get() = tag
    val name: String get() = getLabel(app.global.AppContext.get())

    fun getLabel(context: Context): String {
        // Only tags "5" to "14", "16", "-10" and "-11" have titles; any other tag falls through to
        // "--".
        return when (tag) {
            "5" -> context.getString(StringRes.column_bid)
            "6" -> context.getString(StringRes.column_ask)
            "7" -> context.getString(StringRes.column_high)
            "8" -> context.getString(StringRes.column_low)
            "9" -> context.getString(StringRes.column_last)
            "10" -> context.getString(StringRes.column_close)
            "11" -> context.getString(StringRes.column_bid_vol)
            "12" -> context.getString(StringRes.column_ask_vol)
            "13" -> context.getString(StringRes.column_volume)
            "14" -> context.getString(StringRes.column_open)
            "-10" -> context.getString(StringRes.column_change)
            "-11" -> context.getString(StringRes.column_change_ratio)
            "16" -> context.getString(StringRes.column_ydsp)
            else -> "--"
        }
    }
}
