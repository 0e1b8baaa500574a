package app.ui.action

/** The summary's open positions (see app.state.ActionVector). */
typealias ActionVector = app.state.ActionVector
