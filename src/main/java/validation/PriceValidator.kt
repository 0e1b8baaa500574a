package validation

/** Checks a price typed into the chart panel's price rows: [validate] gives the error to show, "" when it is fine. */
fun interface PriceValidator {
    fun validate(text: String): String
}
