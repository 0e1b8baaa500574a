package com.jaltaren.am.watchlist.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.watchlist.dialog.WatchlistOperationMenu

/**
 * Compose content of [WlstOperationDialog]: the operation menu.
 */
internal class WlstOperationContent(
        private val dialog: WlstOperationDialog,
) {

    @Composable
    operator fun invoke() {
        WatchlistOperationMenu(
                { item -> dialog.contentHost?.invoke(dialog, item) },
                { dialog.dismissAllowingStateLoss() },
                currentComposer,
                0,
        )
    }
}

/** The operation dialog's content, as its view calls it. */
@Composable
internal fun WlstOperationDialog.Content() = WlstOperationContent(this)()
