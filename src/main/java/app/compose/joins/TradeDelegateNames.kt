package trade.delegate

/** The tickets' base delegate under the obfuscated name the lowered validity label casts to. */
typealias OooOO0_2 = TradeDelegateBase
