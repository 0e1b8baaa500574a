/*
 * Wraps material3's PullToRefreshBox so callers can turn the spinner off. It adds a
 * composer-passing entry point and a static facade, and both end in the composable. The
 * composer-passing form turns its untyped refresh callback and content back into typed Compose
 * lambdas before the call.
 */
package app.ui.refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Pull to refresh around [content] (material3 `PullToRefreshBox`); [indicator] shows the spinner while refreshing. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NovaPullToRefreshBox(
    isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier = Modifier, indicator: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // The state is remembered here rather than taken from the caller, so this box owns the pull
    // distance.
    val state = rememberPullToRefreshState()
    // When indicator is false the slot stays empty, yet pulling still calls onRefresh and the box
    // still receives isRefreshing.
    PullToRefreshBox(isRefreshing, onRefresh, modifier, state, indicator = {
        if (indicator) PullToRefreshDefaults.Indicator(state, isRefreshing, Modifier.align(Alignment.TopCenter))
    }, content = content)
}

/** Lowered `NovaPullToRefreshBox(...)`; bit 2 of [default]: no modifier, bit 3: the default indicator. */
@JvmName("NovaPullToRefreshBoxLowered")
fun NovaPullToRefreshBox(
    isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier?, indicator: Boolean, content: Any?,
    composer: Composer, changed: Int, default: Int,
) {
    // Bit 3 (value 8) forces the indicator on, so default = 8 with indicator = false still shows
    // it; a null modifier falls back to Modifier, and the content runs with the box scope as
    // receiver.
    val block: @Composable () -> Unit = {
        NovaPullToRefreshBox(isRefreshing, { onRefresh() }, modifier ?: Modifier, default and 8 != 0 || indicator) {
            (content as ComposableLambda).invoke(this, currentComposer, 0)
        }
    }
    // The cast runs the block with the caller's composer, since a composable lambda is a
    // (Composer, Int) function at runtime.
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The same under the facade name some callers use. */
object NovaPullToRefreshBoxKt {
    /**
     * JvmStatic exposes this as a static method on NovaPullToRefreshBoxKt; it forwards every
     * argument unchanged.
     */
    @JvmStatic
    fun NovaPullToRefreshBox(
        isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier?, indicator: Boolean, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = app.ui.refresh.NovaPullToRefreshBox(isRefreshing, onRefresh, modifier, indicator, content, composer, changed, default)
}
