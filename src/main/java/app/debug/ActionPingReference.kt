package app.debug

import androidx.lifecycle.viewModelScope
import app.countryinfo.UserSettings
import kotlinx.coroutines.launch

/**
 * Appends the selected server to [logLines] and launches the ping coroutine.
 */
fun TestApiViewModel.actionPing() {
    val isDemo = UserSettings.isDemo()
    // The demo setting picks which host appears in the log.
    val base   = if (isDemo) "https://demo.trading.example" else "https://live.trading.example"

    logLines.add("→ ${if (base.endsWith("/")) base.removeSuffix("/") else base}")
    // Runs in viewModelScope, so clearing the view model cancels the ping.
    viewModelScope.launch { pingServer() }
}
