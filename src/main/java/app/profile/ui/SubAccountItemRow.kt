/*
 * Draws one entry of the sub-account list, chosen by index. Each entry after the first is preceded
 * by a padded Scrollbar. The entry is a TextLayout whose label and content are built from the
 * account name, and a tap reports that name to onSelect.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.joins.content
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.Scrollbar
import app.ui.dialog.TextLayout

/** Row composable for a sub-account entry in the list. */
internal class SubAccountItemRow(
    private val subAccounts: List<String>,
    private val onSelect: (String) -> Unit,
    private val currentAccount: MutableState<String>,
    private val selectedAccount: String,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        composer!!.content {
            // The index must be below subAccounts.size; the list supplies count =
            // subAccounts.size, which keeps it in range.
            val account = subAccounts[index]
            // Only rows after the first get a leading Scrollbar, so three accounts produce two.
            if (index > 0) {
                Scrollbar(
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            TextLayout(
                label = StatusTextLine(account, currentAccount),
                modifier = Modifier
                    .clickable(onClick = remember(onSelect, account) { { onSelect(account) } }),
                content = SubAccountEntryContent(
                    account = account,
                    currentAccount = selectedAccount,
                    onSelectAccount = onSelect,
                ),
            )
        }
    }
}
