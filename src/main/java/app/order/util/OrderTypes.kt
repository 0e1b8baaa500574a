package app.order.util

/** A working order's type code as the order lists hold it ("L", "M", "S" ...). */
fun parseOrderType(orderType: String?): String = orderType.orEmpty().trim()

/** An order of this type cannot be amended: a market order has no price to change (a guess, named in the README). */
fun isAmendBlocked(orderType: String): Boolean = orderType == "M"
