package text

/** String concatenation as the lowered label code spells it (`"Buy" + " "`, `join(" ", "Sell")`). */
object StringConcat {
    fun concat(a: String?, b: String?): String = a + b
    fun join(a: String?, b: String?): String = a + b
}
