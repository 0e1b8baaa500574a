package OoooO0O

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Lowered `ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)`, unboxed; a set bit of [defaults] keeps that default. */
object OooO0oO_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO00o(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        // Bit i of defaults covers the i-th colour in order: container, content, disabled
        // container, disabled content. For example, defaults = 5 passes Unspecified for the
        // container and disabled container colours.
        fun c(i: Int, v: Long) = if (defaults and (1 shl i) != 0) Color.Unspecified else Color(v.toULong())
        val block: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(c(0, containerColor), c(1, contentColor), c(2, disabledContainerColor), c(3, disabledContentColor))
        }
        // The block is invoked with the caller's composer and a changed mask of 0, which lets a
        // plain function run a composable.
        return (block as (Composer, Int) -> ButtonColors)(composer, 0)
    }

    /** Lowered `ButtonDefaults.outlinedButtonBorder(enabled)` (the theme sheet's tiles). */
    @Suppress("UNCHECKED_CAST")
    fun OooO0Oo(enabled: Boolean, composer: Composer): androidx.compose.foundation.BorderStroke {
        val block: @Composable () -> androidx.compose.foundation.BorderStroke = { ButtonDefaults.outlinedButtonBorder(enabled) }
        return (block as (Composer, Int) -> androidx.compose.foundation.BorderStroke)(composer, 0)
    }
}
