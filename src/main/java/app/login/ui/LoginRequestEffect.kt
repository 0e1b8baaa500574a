/*
 * Builds a suspend block that scrolls the given state to page when launched.
 */
package app.login.ui

import app.block.SnackbarHostState
import app.block.scrollToPage
import kotlinx.coroutines.CoroutineScope

internal fun loginRequestEffect(
    state: SnackbarHostState,
    page: Int,
): suspend CoroutineScope.() -> Unit = {
    state.scrollToPage(page)
}
