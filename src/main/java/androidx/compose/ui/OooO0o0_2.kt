@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui

import androidx.compose.runtime.Composer

/** compose-ui's modifier materializing (`materializeModifier`) under the obfuscated name the lowered layouts call. */
object OooO0o0_2 {
    @JvmStatic
    fun OooO0OO(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
