package app.order.ui

/** The order screens' file facade under the name lowered callers use (`OrderScreens.DefaultSpacing`); its members
 *  are OrderScreen.kt's. */
object OrderScreens {
    val DefaultSpacing get() = app.order.ui.DefaultSpacing
    /** Read (unused) by the depth list's cancel confirmation (`MenuClickHandler`): a guess, the screen's one spacing. */
    val tradeParamSectionSpacing get() = app.order.ui.DefaultSpacing
}
