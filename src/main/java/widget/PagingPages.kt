/*
 * Provides paged-list status views to callers that pass a Composer explicitly: a footer that
 * follows the append load state, a full-page error view, and a secondary text that forwards to
 * app.block.TextKt. The private run helper executes each composable body against the composer it
 * is given.
 */
package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R
import loadstate.CombinedLoadStates
import loadstate.LoadState

/**
 * Invokes the composable lambda through its (Composer, Int) form with 0 as changed, so the
 * caller's change flags never reach the body.
 */
@Suppress("UNCHECKED_CAST")
private fun run(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 0)

/** A paged list's last row: a spinner while its next page loads, a retry button when that page failed. */
object LoadStateFooterKt {
    // changed is not read, and the footer recomposes from loadState and retry alone.
    @Suppress("UNUSED_PARAMETER")
    fun LoadStateFooter(loadState: CombinedLoadStates, retry: () -> Unit, composer: Composer, changed: Int) = run(composer) {
        // With full width and 8 dp padding, the spinner or button sits centred in a row of its
        // own.
        Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            // Only append is read, so the refresh and prepend states never change this footer. Any
            // append state other than Loading or Error leaves the box empty.
            when (loadState.append) {
                is LoadState.Loading -> CircularProgressIndicator()
                is LoadState.Error -> TextButton(retry) { Text(stringResource(R.string.retry)) }
                else -> {}
            }
        }
    }
}

/** A page whose first load failed: the dashboard's retry button ([app.compose.joins.ErrorViews]). */
object ErrorPageKt {
    /**
     * Passes retry, the composer and the flags straight through.
     */
    fun ErrorPage(retry: () -> Unit, composer: Composer, changed: Int) = app.compose.joins.ErrorViews.errorView(retry, composer, changed)
}

/** Lowered secondary text: material3 `Text(...)` at the [alpha] given ([app.block.TextKt]). */
object SecondaryTextKt {
    /**
     * Forwards every argument unchanged and in order, including alpha and the default mask.
     */
    fun SecondaryText(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: androidx.compose.ui.text.TextStyle?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = app.block.TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, alpha, composer, changed, changed1, default)
}
