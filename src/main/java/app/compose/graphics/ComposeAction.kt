package app.compose.graphics

/** A click action the chart's overlay (`ChartOverlayLambda`, branch 2) hands to its top-bar button. */
typealias ComposeAction = () -> Unit
