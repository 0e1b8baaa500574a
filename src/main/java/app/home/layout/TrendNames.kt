package app.home.layout

import app.home.bean.TrendBean

// The trending page's lowered parts under the names its panel and card call them by.

/** The panel's scaffold content: the pull-to-refresh list of the paged posts ([ScaffoldLambda]). */
typealias TrendPanelContent = ScaffoldLambda

/** A post card's content ([CardContentLambda]). */
@Suppress("UNCHECKED_CAST")
fun TrendCardContent(onClick: () -> Unit, trend: TrendBean?) = CardContentLambda(onClick as kotlin.jvm.functions.Function0<Unit>, trend!!)

/** The card's constraint layout measure policy and helpers-changed callback, as the dashboard's ([app.ui.layout.EventMeasurePolicy]). */
typealias TrendMeasurePolicy = app.ui.layout.EventMeasurePolicy
typealias HelpersChangedLambda = app.compose.joins.ConstraintChangeCallback

/** The card's constraints: title beside the date, date on the title's baseline, content below the title beside the image. */
typealias TitleConstraints = ConstrainSpreadTop
typealias DateConstraints = ConstrainBaseline
typealias ImageConstraints = ConstrainStartEnd
typealias ContentConstraints = ConstrainSpreadEdges
typealias DividerConstraints = ConstrainPreferWrap
