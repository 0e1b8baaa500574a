/*
 * Feeds the sub-account names into a lazy list as one item per name, each drawn by
 * SubAccountItemRow.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

/** List of sub-accounts; each row reports its account to [onSelect] when tapped. */
internal class SubAccountListContent(
    private val subAccounts: List<String>,
    private val onSelect: (String) -> Unit,
    private val currentAccount: MutableState<String>,
    private val selectedAccount: String,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // With key = null, items are identified by position. contentType reads the entry but
        // returns null, so every row shares a single content type.
        lazyListScope.items(
            count = subAccounts.size,
            key = null,
            contentType = { index -> subAccounts[index]; null },
            itemContent = SubAccountItemRow(subAccounts, onSelect, currentAccount, selectedAccount) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
