package o0000o0O

/** The alert rows' content type by index under its obfuscated name. */
typealias OooO0O0_2 = functions.ContentTypeLambda
