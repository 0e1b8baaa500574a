/*
 * Body of a padded scaffold. It wraps the forex list in a pull-to-refresh box whose refresh calls
 * the fetch callback. It then hands the query callback and shared states to PullToRefreshContent,
 * which draws the search field and the list. The state captured as isLoadingState does double
 * duty: it hides the refresh indicator here and shows the search field in PullToRefreshContent.
 */
package app.home.forex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import composable.ComposableLambdaFactory.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.ui.refresh.NovaPullToRefreshBox
import com.jaltaren.am.home.forex.FetchForexFunction
import com.jaltaren.am.home.forex.QueryChangeFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ForexScreenContent(
    val isEnabled: Boolean,
    val forexConfig: FetchForexFunction,
    val isLoadingState: MutableState<Boolean>,
    val onClick: QueryChangeFunction,
    val queryState: MutableState<String>,
    val itemsList: LazyListState,
    val itemProvider: SnapshotStateList<*>,
    val errorState: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var mutableChanged = changed

        // Bits 1–3 describe innerPadding; if they are unset, record 4 when the composer sees new
        // padding, otherwise 2.
        if ((changed and 14) == 0) {
            mutableChanged = changed or if (composer.changed(innerPadding)) 4 else 2
        }

        // Skips only when the masked value is 18: padding same (2) plus bit 16, with bits 1, 8 and
        // 64 clear. New padding sets 4 and forces composition.
        if ((mutableChanged and 91) != 18 || !composer.skipping) {

            val modifier: Modifier = Modifier
                .padding(
                    paddingValues = innerPadding
                )

            NovaPullToRefreshBox(
                isRefreshing = isEnabled,
                onRefresh = forexConfig,
                modifier = modifier,
                indicator = isLoadingState.value.not(),
                content = rememberComposableLambda(
                    669838841,
                    PullToRefreshContent(
                        onRefresh = onClick,
                        refreshingState = isLoadingState,
                        queryState = queryState,
                        listState = itemsList,
                        itemProvider = itemProvider,
                        errorState = errorState
                    ),
                    composer
                ),
                composer,
                24576,
                0
            )

        } else {
            composer.skipToGroupEnd()
        }
    }
}
