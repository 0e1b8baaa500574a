package outline

/** A lowered string template: the parts appended in order (callers append more and call `toString()`). */
fun joinStrings(vararg parts: String): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
