package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.dialog.toggleSection
import kotlin.jvm.functions.Function2

/** Trailing content for a single account row: a toggle that is checked for the current account. */
internal class SubAccountEntryContent(
    private val account: String,
    private val currentAccount: String,
    private val onSelectAccount: (String) -> Unit,
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        val isSelected = account == currentAccount
        // Toggling reports this row's account to the callback.
        val onLabelClick = remember(account, onSelectAccount) {
            SubAccountActionLambda(0, account, onSelectAccount)
        }
        toggleSection(
            checked = isSelected,
            onClick = onLabelClick,
            padding = 16.dp
        )
    }
}
