package text

/** material3's typography and its local ([app.compose.joins.TypographyLocals]) under the names the trending card imports. */
typealias Typography = androidx.compose.material3.Typography
typealias TypographyLocals = app.compose.joins.TypographyLocals
