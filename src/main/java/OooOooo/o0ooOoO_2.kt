@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package OooOooo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose's `SpacerKt` under its obfuscated name: `OooOO0O(modifier, composer)` is a lowered `Spacer(modifier)`. */
object o0ooOoO_2 {
    @Suppress("UNCHECKED_CAST")
    fun OooOO0O(modifier: Modifier, composer: Composer) {
        val block: @Composable () -> Unit = { Spacer(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** `value.sp`, unboxed. */
    fun OooOOo0(value: Int): Long = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp).packedValue

    /** `value.sp` of a fractional size, unboxed. */
    fun OooOOOo(value: Double): Long = androidx.compose.ui.unit.TextUnit(value.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp).packedValue

    /** The same under the names the login's invalid-device notice calls (`LayoutHelpers`, VcWarningComposables). */
    fun intToSp(value: Int): Long = OooOOo0(value)
    fun doubleToSp(value: Double): Long = OooOOOo(value)
    fun Spacer(modifier: Modifier, composer: Composer) = OooOO0O(modifier, composer)
}
