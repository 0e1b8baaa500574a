package app.watchlist.ui

import androidx.compose.runtime.Composer
import app.watchlist.dialog.WatchlistOperationMenu
import com.jaltaren.am.watchlist.dialog.WlstOperationDismiss
import com.jaltaren.am.watchlist.dialog.WlstOperationSelect

/** The operation menu under the name home's `ComposableRecomposeLambda` restarts it by. */
object WatchlistDialogs {
    fun WatchlistMenu(onSelect: WlstOperationSelect?, onDismiss: WlstOperationDismiss?, composer: Composer, changed: Int) =
        WatchlistOperationMenu(onSelect!!, onDismiss!!, composer, changed)
}
