package app.trade.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.dialog.TopBar
import components.BackIconButton

/** The trade screens' centred top bar: the app's [TopBar]. */
@Composable
fun CenterTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) = TopBar(title = title, navigationIcon = navigationIcon, actions = actions)

/** The top bar's back arrow. */
@Composable
fun BackButton(onClick: () -> Unit) = BackIconButton(onClick)
