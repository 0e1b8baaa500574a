package androidx.compose.ui

import androidx.compose.runtime.Composer

/** compose-ui's `ComposedModifierKt` under its obfuscated name: `materialize` is `OooO0OO`. */
object OooO0o0_2 {
    @JvmStatic
    fun OooO0OO(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
