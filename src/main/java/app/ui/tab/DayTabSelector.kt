package app.ui.tab

/** The economic calendar's day tabs (today, tomorrow): the tab the user picked. */
fun interface DayTabSelector {
    fun onTabSelected(index: Int)
}
