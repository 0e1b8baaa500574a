package list

/** The content type of each item of the entity page's lowered `items(list)`. */
typealias ItemKey = helpers.OrderListLazyFactory
