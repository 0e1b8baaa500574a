package app.alert.content

/** The price an alert watches; [typeName] is what the server keeps. */
enum class PriceType(val typeName: String) { Bid("Bid"), Ask("Ask"), Last("Last") }

/** The unit of an alert's repeat interval; [symbol] is what the server keeps. */
enum class TimeUnit(val symbol: String) { Min("M"), Hour("H"), Day("D") }

/** One choice of a radio group: the [item] and its [label]. */
data class RadioGroupBean<T>(val item: T, val label: String) {
    /** The choice as the trigger row's selection reads it. */
    val type: T get() = item
}
