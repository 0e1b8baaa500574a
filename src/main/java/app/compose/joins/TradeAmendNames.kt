package app.amend

/** The trade strings' ids (`TradeParamFields`) under the obfuscated name the order preview reads them by. */
typealias OooOo00_2 = TradeParamFields
