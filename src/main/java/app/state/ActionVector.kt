package app.state

import summary.bean.OpItem

/** The summary's open positions as its screens take them (the view model's snapshot list). */
typealias ActionVector = List<OpItem>
