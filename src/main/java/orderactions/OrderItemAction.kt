package orderactions

/** A completed order's row click bound to its order (the history card's `OrderItemAction(3, action, order)`). */
typealias OrderItemAction = actions.ActionHelper
