/*
 * Builds a debug screen for a home PMP connection: a scaffold with a top bar, a card showing the
 * connection state with a reset action, and a main area with start, stop and clear buttons above a
 * shaded message log. TestControlPanel obtains one TestHomePmpViewModel and passes it to both
 * PmpStateCard and MainContent, so they read and act on the same state. The start button only
 * opens a sheet listing forex rates. Picking a rate in ItemListSheet makes it current, marks the
 * model busy and subscribes the forex session to its topic.
 */
package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.channel.ConnectionState
import dialogs.ModalSheet
import app.home.bean.ForexBean

/**
 * Shows the forex items in a modal sheet whose height is capped relative to the screen.
 */
@Composable
fun ItemListSheet(
    show: Boolean,
    current: ForexBean?,
    items: List<ForexBean>,
    onDismissRequest: () -> Unit,
    onSelect: (ForexBean) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // For example, a screenHeightDp of 800 gives 0.74 × 800 = 592 dp; heightIn only sets a
    // maximum, so shorter content keeps its own height.
    val maxHeight = (configuration.screenHeightDp * 0.74).dp // 约屏幕 3/4

    ModalSheet(
        show,
        onDismissRequest,
        modifier = Modifier.heightIn(max = maxHeight),
    ) {
        // The sheet body comes from DropdownMenuContent, built with the items, the current
        // selection and onSelect, and invoked directly with the sheet scope and the current
        // composer.
        DropdownMenuContent(items, current, onSelect).invoke(this, currentComposer, 0)
    }
}

@Composable
fun TestControlPanel(navigator: HomePmpPopAction) {
    val viewModel: TestHomePmpViewModel = viewModel()
    Scaffold(
        topBar = {
            DebugTopBar(navigator)
        },
        content = { innerPadding ->
            Column(Modifier.padding(innerPadding)) {
                // The state card sits above the main content, and both are inside the scaffold's
                // inner padding.
                PmpStateCard(Modifier, viewModel)
                MainContent(Modifier, viewModel)
            }
        })
}

@Composable
fun MainContent(modifier: Modifier, viewModel: TestHomePmpViewModel) {
    // True while the rate sheet should be open; the start button sets it, and dismissing or
    // selecting clears it.
    var ddOpen by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
    ) {
        Box {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each button has weight(1f), so the three share the row equally; the paddings of
                // 4 dp on each facing side leave an 8 dp gap between neighbours.
                FilledTonalButton(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f),
                    onClick = { ddOpen = true },
                ) { HomePmpButtons.startHomePmpButton(this) }
                FilledTonalButton(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .weight(1f),
                    onClick = StopTestRef(0, viewModel, TestHomePmpViewModel::class.java, "actionTestStop", "actionTestStop()V", 0),
                ) { HomePmpButtons.stopHomePmpButton(this) }
                FilledTonalButton(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    onClick = viewModel::actionClearMsg,
                ) { HomePmpButtons.clearHomePmpButton(this) }
            }
            // The sheet is composed only once the rates list has entries.
            if (viewModel.forexRates.isNotEmpty()) {
                ItemListSheet(
                    ddOpen,
                    viewModel.currentForex,
                    viewModel.forexRates,
                    onDismissRequest = { ddOpen = false }) {
                    // This order first records the choice, then flags busy before the subscription
                    // starts, and closes the sheet last.
                    viewModel.currentForex = it
                    viewModel.isBusy = true
                    viewModel.forexSession.subscribe(listOf(it.topic))
                    ddOpen = false
                }
            }
        }

        // Background at 10% alpha of onBackground, so the log area is tinted in both light and
        // dark schemes.
        val logBg = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.10f) // 轻度透明底色
        // The list state is remembered here, so the log's scroll position survives recomposition.
        showPmpMessageList(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .background(logBg),
            list = viewModel.logs,
            listState = rememberLazyListState(),
            messages = viewModel.messageFlow,
        )
    }
}

@Composable
fun PmpStateCard(
    modifier: Modifier,
    viewModel: TestHomePmpViewModel
) {
    Column(
        modifier = modifier
    ) {
        // Top status row
        val connState = viewModel.connectionState
        // Only Active gets the first color; every other state shows the second one.
        val connColor = when (connState.value) {
            ConnectionState.Active -> Color(0xFF5C9F38)
            else -> Color(0xFFFBC02D)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text("Home PMP State:")
            Text(connState.value.toString(), color = connColor)
        }

        // The reset button spans the full width under the status row and calls actionReset.
        Spacer(modifier = Modifier.height(10.dp))
        // Actions
        FilledTonalButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = viewModel::actionReset,
        ) { HomePmpButtons.resetHomePmpConnectionButton(this) }
    }
}
