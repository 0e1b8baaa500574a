package ordertype

/** The order types the order detail asks about. */
object OrderTypes {
    /** A stop-limit order (its stop-limit price shows). */
    fun isStopLimit(orderType: String): Boolean = orderType.equals("SL", ignoreCase = true)
}
