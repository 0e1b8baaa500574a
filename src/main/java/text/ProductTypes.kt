package text

/** Product-type codes ([app.ui.view.CharHelper]) under the name the watchlist add page's tags import. */
typealias ProductTypes = app.ui.view.CharHelper
