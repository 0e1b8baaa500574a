package model

/** An account's summary as a trade ticket shows it: the balance, in the currency the summary is shown in. */
class AccountSummary(val balance: String, val currency: String) {
    fun displayText(): String = "$balance $currency"
}
