/*
 * Re-runs LoadStateContent with the arguments captured when this lambda was built, taking the
 * composer from each invocation.
 */
package app.watchlist.contract

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import OooOoo0.OoooOO0_2

class ContractSearchBarLambda(
    private val modifier: Modifier,
    private val loadState: LoadState,
    private val onQueryChange: () -> Unit,
    private val query: ComposableLambda,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        LoadStateContent(
            modifier,
            loadState,
            onQueryChange,
            query,
            p1,
            OoooOO0_2.OooOo0o(changed or 1)
        )
    }
}
