package helper

/** A flag the server sends as "1"/"0" (or "Y"/"N"), as a number. */
fun toFlag(value: String?): Int = if (value == "1" || value.equals("Y", ignoreCase = true)) 1 else 0

fun isFlagSet(flag: Int): Boolean = flag == 1
