package app.debug

import androidx.compose.runtime.Composable
import app.ui.dialog.TopBar
import app.ui.dialog.actionButton

/** The home PMP test page's top bar: its title and a close button that goes back. */
@Composable
fun DebugTopBar(navigator: HomePmpPopAction) = TopBar(title = { HomePmpButtons.testHomePmpButton() }, actions = { actionButton(navigator) })
