@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package OoooO0O

/** material3's `TypographyKt` under its obfuscated name: `OooO00o_4` is `LocalTypography`. */
object o00O0OO_2 {
    val OooO00o_4 get() = androidx.compose.material3.LocalTypography
}

/** material3's `Typography` under its obfuscated name (its styles by name in app.compose.joins). */
typealias oo0o0O0_2 = androidx.compose.material3.Typography
