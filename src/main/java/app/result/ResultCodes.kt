package app.result

/** Names a market-data topic reply's result code in the log. */
object ResultCodes {
    fun describe(code: Int): String = "result code $code"
}
