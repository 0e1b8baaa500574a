package appbar

/** The top bar's actions slot scope, as the entity page's bar names it. */
typealias TopAppBarScope = app.ui.dialog.TopBarScope
