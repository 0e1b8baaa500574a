package app.profile.ui

import androidx.compose.runtime.Composable
import app.compose.joins.content
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.compose.joins.toggleSection

/** Trailing content for a single account row: a toggle that is checked for the current account. */
internal class SubAccountEntryContent(
    private val account: String,
    private val currentAccount: String,
    private val onSelectAccount: (String) -> Unit,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        composer!!.content {
            val isSelected = account == currentAccount
            // Toggling reports this row's account to the callback.
            val onLabelClick = remember(account, onSelectAccount) {
                SubAccountActionLambda(0, account, onSelectAccount)
            }
            toggleSection(
                checked = isSelected,
                onClick = onLabelClick as (Boolean) -> Unit,
                padding = 16.dp
            )
        }
    }
}
