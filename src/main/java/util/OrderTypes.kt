package util

/** An OCO order (one cancels the other: "OCO", "OCOSL"), whose legs are cancelled together. */
fun isOcoType(orderType: String): Boolean = orderType.startsWith("OCO")
