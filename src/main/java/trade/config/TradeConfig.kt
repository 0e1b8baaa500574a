package trade.config

/** Order ticket settings: the shares ticket skips the risk disclosure statement when set. */
object TradeConfig {
    @JvmField
    var skipRiskDisclosure = false
}
