package androidx.compose.ui

import androidx.compose.runtime.Composer

/** `materializeModifier` (the lowered layouts' `composer.materialize(modifier)`) under its obfuscated name. */
object OooO0o0_2 {
    fun OooO0OO(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}

/** The same under its own name, as a member of the composer. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

/** The same as a top-level call with the composer last (the depth ticket's lowered column). */
fun materializeModifier(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
