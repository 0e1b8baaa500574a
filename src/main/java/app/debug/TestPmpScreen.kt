/*
 * Lays out a debug screen for exercising PMP connections: a scaffold with a top bar and content
 * that receive one PmpViewModel. The header section has start, stop and clear buttons that call
 * the view model, above a log list fed from its messages and events. The state list shows one row
 * per connection state and ends with a reset button. Both sections read view-model state, so
 * actions that change that state recompose them.
 */
package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.channel.ConnectionState
import app.compose.joins.logEvents
import app.compose.joins.logMessages
import app.compose.joins.pmpStatus

/**
 * Orange marks any state other than Active in the state list; green marks Active.
 */
val PmpOrange = Color(0xFFFBC02D)
val PmpGreen = Color(0xFF5C9F38)

@Composable
fun TestPmpScreen(popAction: PmpPopAction) {

    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the same
    // instance survives recomposition and is the one passed to the content.
    val viewModel: PmpViewModel = viewModel()

    Scaffold(
        topBar = { PmpTopBar(popAction) },
        content = { PmpContent(it, viewModel) })
}

@Composable
fun PmpHeaderSection(modifier: Modifier, viewModel: PmpViewModel) {
    // Captured during composition because the click lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Equal weights split the row into three buttons of the same width, and the paddings
            // leave gaps between them.
            Button(
                { viewModel.actionTestMsg(context) },
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1.0f, true)
            ) {
                // The button's RowScope is passed on so the label provider can emit row content
                // inside the button.
                PmpButtons.startPmpButton(this)
            }
            Button(
                { viewModel.actionStopMsg() },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1.0f, true)
            ) {
                PmpButtons.stopPmpButton(this)
            }
            Button(
                { viewModel.actionClearMsg() },
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1.0f, true)
            ) {
                PmpButtons.clearPmpButton(this)
            }
        }
        // Message log below the buttons on a faint tinted background
        PmpLogList(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f), RectangleShape),
            viewModel.logMessages,
            null,
            viewModel.logEvents
        )
    }
}

@Composable
fun PmpStateList(modifier: Modifier, viewModel: PmpViewModel) {
    Column(
        modifier = modifier
    ) {
        val states = viewModel.pmpStatus.stateMap
        // One row is drawn per map entry, in the map's iteration order; an empty map draws no
        // rows, only the spacer and the reset button.
        for (state in states) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("PMP (${state.key}) State:")
                Text(
                    state.value.toString(),
                    color = if (state.value == ConnectionState.Active) PmpGreen else PmpOrange
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        // Calls actionReset on the view model; the rows above change only if that call updates
        // pmpStatus.stateMap.
        Button(
            { viewModel.actionReset() },
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            PmpButtons.resetPmpConnectionsButton(this)
        }
    }
}
