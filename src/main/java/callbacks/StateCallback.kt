package callbacks

/** A flag's toggle ([app.order.ui.DropdownToggleAction]): the confirm-place tip's dismissal. */
typealias StateCallback = app.order.ui.DropdownToggleAction
