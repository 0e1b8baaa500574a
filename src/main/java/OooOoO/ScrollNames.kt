package OooOoO

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier

/** foundation's `ScrollKt` under its obfuscated name: `OooOOO` is `verticalScroll`, `OooOO0O` a lowered `rememberScrollState()`. */
object oo0o0Oo_2 {
    fun OooOOO(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @Suppress("UNCHECKED_CAST")
    fun OooOO0O(composer: Composer): ScrollState {
        val block: @Composable () -> ScrollState = { rememberScrollState() }
        return (block as (Composer, Int) -> ScrollState)(composer, 0)
    }
}

/** foundation's overscroll configuration local under its obfuscated name (its value type is experimental, so untyped here). */
object o00oO0o_2 {
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    val OooO00o_4: ProvidableCompositionLocal<Any?> get() = LocalOverscrollConfiguration as ProvidableCompositionLocal<Any?>
}
