package arrays

/** Kotlin's `Array.toList()` under the name the lowered lambdas call it by. */
object ArrayHelper {
    fun toList(array: Array<*>): List<Any?> = array.toList()
}
