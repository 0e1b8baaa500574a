/*
 * Builds the top bar with a title, a back button wired to onNavigationClick, and actions that get
 * the shared riseRed state and onActionClick.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.dialog.TopBar

@Composable
internal fun TradeQuoteScaffoldContent(
    onNavigationClick: () -> Unit,
    onActionClick: () -> Unit,
    riseRed: MutableState<Boolean>
) {
    TopBar(
        title = { TradeQuoteTitle() },
        navigationIcon = { NavigationBackButton(onNavigationClick) },
        actions = { TradeQuoteActions(riseRed, onActionClick) }
    )
}
