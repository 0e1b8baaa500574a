package app.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import kotlinx.coroutines.flow.Flow

// The developer screen's PMP page (TestPmpScreen): the parts it calls that no file has, written from its calls
// and from the home feed's page beside it (HomeScreen.kt); its body is the lowered LoginContentLambda.

/** The view model the page's PmpHeaderSectionLambda/PmpMessageActions hold: the page's own. */
typealias ComposeStateHolder = PmpViewModel

/** The top bar: the page's title and a close button that goes back (the lowered [WatchlistActionLambda] case 0). */
@Composable
fun PmpTopBar(popAction: PmpPopAction) = WatchlistActionLambda(popAction, 0).invoke(currentComposer, 0)

/** The top bar's lowered title slot. */
object PmpComposableSingletons {
    val topBarTitle: (Composer, Int) -> Unit = { composer, _ -> composer.content { PmpButtons.testPmpButton() } }
}

/** The page: its lowered body ([LoginContentLambda]: logged out, a prompt; else each feed connection's state with the
 * reset, a dashed line, then the pick/stop/clear buttons over the price log). */
@Composable
fun PmpContent(padding: PaddingValues, viewModel: PmpViewModel) =
    LoginContentLambda(viewModel).invoke(padding, androidx.compose.runtime.currentComposer, 0)

/** The price log ([showPmpMessageList], scrolled on each of [events]). */
@Composable
fun PmpLogList(modifier: Modifier, list: List<String>, listState: androidx.compose.foundation.lazy.LazyListState?, events: Flow<Unit>?) =
    showPmpMessageList(modifier, list, listState ?: rememberLazyListState(), events)

/** Lowered `PmpHeaderSection(modifier, viewModel)` (PmpHeaderSectionLambda's restart). */
@Suppress("UNUSED_PARAMETER")
fun PmpHeaderSection(changed: Int, modifier: Modifier, composer: Composer, viewModel: PmpViewModel) =
    composer.content { PmpHeaderSection(modifier, viewModel) }

/** Lowered `PmpStateList(modifier, viewModel)`. */
@Suppress("UNUSED_PARAMETER")
fun PmpStateList(changed: Int, modifier: Modifier, composer: Composer, viewModel: PmpViewModel) =
    composer.content { PmpStateList(modifier, viewModel) }

/** Lowered `TestPmpScreen(popAction)` (`ComposeLambda`'s restart). */
@Suppress("UNUSED_PARAMETER")
fun TestPmpScreen(popAction: PmpPopAction, composer: Composer, changed: Int) = composer.content { TestPmpScreen(popAction) }
