package androidx.compose.ui

/** `composer.materialize(modifier)` under the name the trade screen host's body calls. */
object ModifierMaterializer {
    fun materialize(modifier: Modifier, composer: androidx.compose.runtime.Composer): Modifier = composer.materialize(modifier)
}
