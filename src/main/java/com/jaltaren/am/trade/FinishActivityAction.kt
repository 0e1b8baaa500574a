package com.jaltaren.am.trade

/** The amend screen's back: the chart's one `FinishActivityAction` (closes the activity). */
typealias FinishActivityAction = com.jaltaren.am.chart.FinishActivityAction
