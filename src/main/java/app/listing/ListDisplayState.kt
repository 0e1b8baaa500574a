package app.listing

/** How a list shows its rows: the row picked ([selectedIndex], -1 none) is highlighted. */
class ListDisplayState(val selectedIndex: Int = -1)
