package androidx.compose.ui

import androidx.compose.runtime.Composer

/** Compose's `ComposedModifierKt` under its obfuscated name: `OooO0OO` materializes a modifier with the caller's composer. */
object OooO0o0_2 {
    fun OooO0OO(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
