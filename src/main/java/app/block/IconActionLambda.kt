package app.block

/** A bar's icon button as a lowered composable lambda: the bar's back button. */
typealias IconActionLambda = app.ui.common.NavigationIconLambda
