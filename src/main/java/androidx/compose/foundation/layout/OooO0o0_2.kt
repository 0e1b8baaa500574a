package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import app.compose.joins.PaddingKt

/** Compose's `PaddingKt` under its obfuscated name, lowered (dp as floats; defaults are 0). */
object OooO0o0_2 {
    /** `padding(start, top, end, bottom)`. */
    fun OooOO0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        PaddingKt.padding(modifier, start, top, end, bottom, default)

    /** `padding(horizontal, vertical)`. */
    fun OooO0oo(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        PaddingKt.paddingSymmetric(modifier, horizontal, vertical, default)
}
