package app.watchlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.Quote
import app.table.TableState
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.SetRefreshingAction
import kotlin.jvm.internal.Lambda

class InnerPaddingContent(
    val item: WatchlistUiState,
    val item0: TableState,
    val currentUserRole: Int,
    val item1: TableState,
    val item2: List<Quote>,
    val item3: SetRefreshingAction,
    val item4: ClearRefreshingAction,
    val content: ItemSelectedAction,
    val item5: ContractClickAction,
    val item6: OpenContractAction
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(innerPadding)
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
