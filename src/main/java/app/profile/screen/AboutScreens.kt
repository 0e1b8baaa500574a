/*
 * Builds the About and Terms routes, each a full-size page that stacks a top bar above its
 * content. AboutScreen gives the finish action to ContentLambda with case 2 as the bar and draws
 * AboutScreenBodyLambda under it. TermsScreen keeps a loading flag and the document list in
 * remembered state and starts LoadTermsAction once to fill them. It then hands both states to
 * TermsScreenContent, so the list redraws when the load writes them. Page is the frame both routes
 * share.
 */
package app.profile.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.profile.api.TermsRepo
import app.profile.bean.TermsItem
import app.profile.ui.AboutScreenBodyLambda
import app.profile.ui.LoadTermsAction
import app.profile.ui.TermsTopBarLambda
import app.profile.ui.TermsScreenContent
import app.soltazo.ContentLambda
import com.jaltaren.am.profile.AboutUsBackAction
import com.jaltaren.am.profile.AboutUsFinishAction
import com.jaltaren.am.profile.AboutUsStateObserver
import com.jaltaren.am.profile.AboutUsTermsHandler
import com.jaltaren.am.profile.DebugTapHandler

/** The About route: the first commit's bar ([ContentLambda] case 2: title, close) over [AboutScreenBodyLambda]; [isDebug] marks a newer version. */
@Composable
internal fun AboutScreen(
    isDebug: Boolean, finishAction: AboutUsFinishAction, debugTapHandler: DebugTapHandler, navigateTerms: () -> Unit,
    stateObserver: AboutUsStateObserver, backAction: AboutUsBackAction,
) = Page(ContentLambda(finishAction, 2)) {
    // The body is a lambda that takes padding; it gets none, because Page puts the bar above it in
    // a Column rather than overlaying it.
    AboutScreenBodyLambda(debugTapHandler, stateObserver, backAction, navigateTerms, isDebug)(PaddingValues())
}

/**
 * The Terms route: the first commit's bar ([TermsTopBarLambda] case 0: title, back) over the documents the server lists
 * ([LoadTermsAction]) in [TermsScreenContent]; a row opens its document.
 */
@Composable
internal fun TermsScreen(onBack: () -> Unit, termsHandler: AboutUsTermsHandler) {
    val loading = remember { mutableStateOf(false) }
    val items = remember { mutableStateOf<List<TermsItem>>(emptyList()) }
    // Keyed on Unit, the load runs once each time the screen enters composition, not on every
    // recomposition; LoadTermsAction runs in the effect's coroutine scope and writes loading and
    // items.
    LaunchedEffect(Unit) { LoadTermsAction(loading, mutableStateOf(TermsRepo()), items)(this) }
    Page(TermsTopBarLambda(onBack, 0)) {
        // TermsScreenContent is a lowered lambda, run with the current composer so it joins this
        // Column; changed 0 passes no stability bits.
        TermsScreenContent(termsHandler, items, loading)(PaddingValues(), currentComposer, 0)
    }
}

/**
 * Background surface, then bar over content in one column; bar is a lowered (Composer, Int)
 * function, the content an ordinary composable.
 */
@Composable
private fun Page(bar: (Composer, Int) -> Unit, content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column {
            // The bar goes first so it sits at the top and the content fills below it.
            bar(currentComposer, 0)
            content()
        }
    }
}
