package androidx.compose.ui

import androidx.compose.runtime.Composer

/** `materializeModifier` (the lowered layouts' `composer.materialize(modifier)`) under its obfuscated name. */
object OooO0o0_2 {
    fun OooO0OO(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
