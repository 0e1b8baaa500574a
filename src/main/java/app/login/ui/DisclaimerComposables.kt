/*
 * Builds the disclaimer page. DisclaimerScreen starts the load and reads the view model's state,
 * and DisclaimerList lays out the paragraphs, the location row and the buttons in one lazy column.
 * The other functions draw a paragraph, the location row and the button labels. The functions that
 * take composer and changed run their content with the caller's composer and do not read changed.
 * The location button calls the caller's selector action, and the chosen name comes back through
 * selectedLocationName.
 */
package app.login.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.TopBar
import app.compose.joins.content
import app.login.DisclaimerViewModel
import app.ui.dialog.actionButton
import com.jaltaren.am.login.SelectLocationAction

/**
 * The disclaimer the server asks the account to accept: its paragraphs, the branch (location) picker, and
 * disagree / agree (agree sends the acceptance with the location, see DisclaimerViewModel).
 */
@Composable
fun DisclaimerScreen(onBackPressed: () -> Unit, actionShowLocationSelector: () -> Unit, viewModel: DisclaimerViewModel) {
    // Keyed on Unit, so the load starts once, when the screen enters composition, and not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadDisclaimer() }
    // Remembered here, so the scroll position survives recompositions of the list.
    val listState = rememberLazyListState()
    Scaffold(topBar = { TopBar(PrivacyDialogComposables.disclaimerLambda, { actionButton(onBackPressed, back = true) }, {}) }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Reading both values here subscribes the scaffold content to them: a loaded
            // disclaimer or a new location name recomposes the list.
            DisclaimerList(listState, viewModel.selectedLocationName.value, viewModel.disclaimer.value, viewModel,
                actionShowLocationSelector, currentComposer, 0)
        }
    }
}

/** Lowered: the disclaimer's paragraphs, the location row ([title] the chosen location) and the buttons. */
fun DisclaimerList(
    listState: LazyListState, title: String, options: List<String>, viewModel: DisclaimerViewModel,
    loginHandler: SelectLocationAction, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.content {
    LazyColumn(state = listState) {
        // One item per paragraph. While the list is empty, before the load returns or after it
        // fails, only the location row and the buttons show.
        items(options) { DisclaimerSubtitle(it, currentComposer, 0) }
        item { SelectionItem(title, loginHandler)(this, currentComposer, 0) }
        item { ItemRow(viewModel)(this, currentComposer, 0) }
    }
}

/** Lowered: "Location" and the button that opens the picker, showing [text], the chosen location. */
fun DisclaimerTitle(text: String, loginHandler: SelectLocationAction, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.content {
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            SelectLocationComposables.selectLocationLambda(currentComposer, 0)
            // Weight 1f takes up the free width and pushes the button to the end of the row.
            Spacer(Modifier.weight(1f))
            OutlinedButton(onClick = loginHandler, contentPadding = PaddingValues(horizontal = 12.dp)) {
                LocationButton(text)(this, currentComposer, 0)
            }
        }
    }

/** Lowered: one paragraph of the disclaimer. */
fun DisclaimerSubtitle(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composer.content { Text(text, Modifier.padding(horizontal = 20.dp, vertical = 6.dp)) }

/** The disclaimer buttons' labels. */
object DisclaimerSlots {
    /**
     * The disagree and agree labels, each drawn by PrivacyDialogComposables in the button's row
     * scope.
     */
    val ItemRowLambda: @Composable RowScope.() -> Unit = { PrivacyDialogComposables.disagreeLambda(this, currentComposer, 0) }
    val RiskWarningBtnLabel: @Composable RowScope.() -> Unit = { PrivacyDialogComposables.agreeLambda(this, currentComposer, 0) }
}
