/*
 * Holds the Compose content for the location picker and disclaimer activities, plus function-type
 * aliases for their actions. Each activity-taking screen builds a content object from its activity
 * and invokes it with the current composer. The three-argument LocationSelectScreen uses the given
 * view model or else the one scoped to the current owner. It shows the list when loadingState
 * holds true and a centred loader otherwise. A row tap writes the chosen code and name into the
 * view model.
 */
package com.jaltaren.am.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.login.LocationViewModel
import app.login.ui.ScreenLambda
import app.ui.dialog.DottedLoader

// The screens' actions as the lowered lambdas take them.
typealias LocationSelectFinishAction = () -> Unit
typealias LocationSelectSaveAction = () -> Unit
/**
 * These aliases are all () -> Unit, so they are interchangeable with each other and with any
 * no-argument lambda.
 */
typealias FinishPasswdResetAction = () -> Unit
typealias PasswdResetSuccessAction = () -> Unit

/** The disclaimer activity's content. */
@Composable
internal fun DisclaimerScreen(activity: DisclaimerActivity) = DisclaimerContent(activity)(currentComposer, 0)

/** The location picker activity's content. */
@Composable
internal fun LocationSelectScreen(activity: LocationSelectActivity) = LocationSelectContent(activity)(currentComposer, 0)

/**
 * The location (branch) picker: the top bar with back and save, the server's locations to tap; the one chosen is
 * marked. While the list loads a loader shows.
 */
@Composable
fun LocationSelectScreen(finish: LocationSelectFinishAction, save: LocationSelectSaveAction, model: LocationViewModel?) {
    // Passing a model lets a caller share its state with this screen; null falls back to the
    // scoped view model.
    val viewModel = model ?: viewModel<LocationViewModel>()
    Scaffold(topBar = { ScreenLambda(finish, save, viewModel)(currentComposer, 0) }) { padding ->
        if (viewModel.loadingState.value) {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Separator entries draw only a divider and take no taps; other rows get a check
                // mark when their code equals getLocationCode.
                items(viewModel.locationsState.value) { item ->
                    if (item.separator) HorizontalDivider()
                    else Text(
                        (if (item.code == viewModel.getLocationCode()) "✓ " else "") + item.desc,
                        Modifier.fillMaxWidth().clickable {
                            // The code and the name are set together so that both describe the
                            // same tapped entry.
                            viewModel.locationCodeState.value = item.code
                            viewModel.selectedLocationName = item.desc
                        }.padding(16.dp),
                    )
                }
            }
        } else {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { DottedLoader(Modifier) }
        }
    }
}
