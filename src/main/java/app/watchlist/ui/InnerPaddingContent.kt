/*
 * Hands the inner padding it receives to WatchlistContent. The padding becomes a fill-size padding
 * modifier. Every other value captured at construction is forwarded unchanged, along with the same
 * composer.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.collection.WatchlistItems
import app.model.WatchlistEntry
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.SetRefreshingAction
import kotlin.jvm.internal.Lambda

class InnerPaddingContent(
    val item: WatchlistState,
    val item0: WatchlistItems,
    val currentUserRole: Int,
    val item1: WatchlistItems,
    val item2: List<WatchlistEntry>,
    val item3: ClearRefreshingAction,
    val item4: SetRefreshingAction,
    val content: ItemSelectedAction,
    val item5: OpenContractAction,
    val item6: ContractClickAction
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Only when the caller left these flag bits unset does the composer compare innerPadding
        // with its last value. The result ORs in 4 if it changed and 2 if not.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
        }
        // When the masked flags equal 18 and the composer may skip, the earlier output is kept.
        // Otherwise WatchlistContent runs again with a freshly built modifier.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(innerPadding)
            // The padding modifier goes in the modifier slot. The two trailing integers are passed
            // as fixed flags, not derived from the incoming flags.
            WatchlistContent(
                item,
                item0,
                currentUserRole,
                item1,
                item2,
                item3,
                item4,
                content,
                item5,
                item6,
                modifier,
                composer,
                36928,
                0
            )
        }
    }
}
