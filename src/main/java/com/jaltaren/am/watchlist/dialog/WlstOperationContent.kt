package com.jaltaren.am.watchlist.dialog

import androidx.compose.runtime.Composable
import app.watchlist.dialog.WatchlistMenu

/**
 * Compose content of [WlstOperationDialog]: the operation menu.
 */
internal class WlstOperationContent(
        private val dialog: WlstOperationDialog,
) {

    @Composable
    operator fun invoke() {
        WatchlistMenu(
                onMenuItemClick = { item -> dialog.contentHost?.invoke(dialog, item) },
                onDismiss = { dialog.dismissAllowingStateLoss() }
        )
    }
}

/** The operation dialog's content, as its view calls it. */
@Composable
internal fun WlstOperationDialog.Content() = WlstOperationContent(this)()
