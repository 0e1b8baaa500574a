/*
 * Draws the watchlist top bar's action area inside a row scope. It shows a labeled button bound to
 * appBarTitle, with the shared WatchlistLambdas.TrailingContent as its content, and then passes a
 * Modifier sized with 4f to OooOO0O.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jaltaren.am.watchlist.OpenOperationDialogAction
import kotlin.jvm.internal.Lambda
import app.ui.dialog.ButtonsKt

/**
 * 自选页顶部应用栏的操作区。
 *
 * 绘制“更多”按钮，并在其后留出 4 的间距。
 */
class TopAppBarLambda(
    @JvmField val appBarTitle: OpenOperationDialogAction,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the change flags match the skippable pattern and the composer is skipping, nothing
        // is emitted again and the button keeps its last output.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = WatchlistLambdas.TrailingContent
            ButtonsKt.labeledButton(appBarTitle, null, false, null, null, 0.0f, null, content, composer, 12582912, 126)
            OooOooo.o0ooOoO_2.OooOO0O(androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier, 4f), composer)
        }
    }
}
