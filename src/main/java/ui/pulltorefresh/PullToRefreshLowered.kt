package ui.pulltorefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.refresh.NovaPullToRefreshBox

/**
 * Lowered `PullToRefresh(isRefreshing, onRefresh, modifier, enabled, content)` (this package's own pull-refresh
 * stays out, see README): material3's pull to refresh through [NovaPullToRefreshBox].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PullToRefresh(
    isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier, enabled: Boolean, content: ComposableLambda,
    composer: Composer, changed: Int, default: Int,
) {
    val block: @Composable () -> Unit = {
        NovaPullToRefreshBox(isRefreshing, onRefresh, modifier) { content.invoke(this, currentComposer, 0) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** [PullToRefresh] under the obfuscated facade the triggered alerts' list calls (no modifier: the default). */
object OooO0OO_2 {
    fun OooO00o(
        isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier?, enabled: Boolean, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) = PullToRefresh(isRefreshing, onRefresh, modifier ?: Modifier, enabled, content, composer, changed, default)
}
