/*
 * Builds the sub-account top bar: a fixed title, a back icon bound to onBack, and trailing actions
 * that send the current selectedName to onSelect and are enabled by loading.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.common.NavigationIconLambda
import app.ui.dialog.TopBar

@Composable
internal fun SubAccountScaffold(
    onBack: () -> Unit,
    onSelect: (String) -> Unit,
    selectedName: MutableState<String>,
    loading: MutableState<Boolean>
) {
    TopBar(
        title = AccountEntries.accountItem,
        leading = NavigationIconLambda(onBack, 1),
        actions = SubAccountTopBarTitle(onSelect, selectedName, loading),
    )
}
