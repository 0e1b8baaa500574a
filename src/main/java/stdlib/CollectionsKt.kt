package stdlib

/** kotlin.collections' index-overflow error, as lowered `forEachIndexed` loops throw it. */
object CollectionsKt {
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
