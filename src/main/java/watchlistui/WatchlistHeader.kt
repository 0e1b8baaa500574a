package watchlistui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.block.SurfaceColorKey
import app.watchlist.dialog.WatchlistRowLambda
import com.jaltaren.am.watchlist.dialog.ContractActionDismiss

/** The symbol menu's header: the symbol's name on the surface's colour, with the dialog's close. */
@OptIn(InternalComposeApi::class)
fun WatchlistHeader(title: String, onDismiss: ContractActionDismiss, composer: Composer, changed: Int) {
    val color = composer.consume(SurfaceColorKey.local).surfaceContainer.value.toLong()
    WatchlistRowLambda(color, title, onDismiss).invoke(composer, changed)
}
