package OooooOO

/** The float button's colours (`style.ChartButtonColors`) under their obfuscated name. */
typealias OooO0OO_2 = style.ChartButtonColors
