package app.trade.bean

/** Which price of an order a check is about (its error message names it). */
enum class OrderPriceType { Limit, Stop, StopLimit }
