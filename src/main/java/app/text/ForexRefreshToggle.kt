package app.text

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The public FX page's back press while the search is open: closes the search (activity-compose's `BackHandler`). */
object ForexRefreshToggle {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun bind(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { BackHandler(enabled, onBack) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
