package o00o0O

import androidx.compose.ui.graphics.TransformOrigin

/** `TransformOrigin` boxed from its packed value (x in the high 32 bits, y in the low), under its obfuscated name. */
fun OoooOo0_2(packed: Long): TransformOrigin =
    TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
