package app.session

/** The session's settings; [contractLimits] null means the default limit. */
object SessionConfig {
    var contractLimits: ContractLimits? = null
}

/** How many symbols a watchlist may hold. */
class ContractLimits(val maxContracts: Int)
