@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0000o0o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

/** constraintlayout-compose's `Measurer` (published-internal there) under its obfuscated name: a public holder of one. */
class Oooo0O0_2(density: Density) {
    internal val measurer = Measurer(density)

    /** The lowered `measurer.createDesignElements()`. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0OO(changed: Int, composer: Composer) {
        val block: @Composable () -> Unit = { measurer.createDesignElements() }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** `ConstraintSet(jsonContent)` under its obfuscated name. */
fun OooOoO_2(jsonContent: String): ConstraintSet = ConstraintSet(jsonContent)
