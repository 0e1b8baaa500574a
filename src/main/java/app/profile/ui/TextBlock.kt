/*
 * Composables for the rise-colour choice page: a row per choice with a picture, a text and a radio
 * button, plus the title, back and save pieces of the page's bar. The caller keeps which choice is
 * selected; these only show it and report taps.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

/** One choice of the rise colour (TradeQuoteToggleRow): its picture, its text and a radio button marking the [selected] one. */
@Composable
internal fun TextBlock(text: String, painter: Painter, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Only the radio button reacts to taps; the row itself has no click handler.
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painter, null)
        // Weight 1 lets the text fill the space between the picture and the radio button, pushing
        // the button to the row's end.
        Text(text, Modifier.weight(1f).padding(horizontal = 12.dp))
        RadioButton(selected, onClick)
    }
}

/** The rise-colour page's bar (TradeQuoteScaffoldContent): its title, back and Save. */
@Composable
internal fun TradeQuoteTitle() = Text(stringResource(R.string.rise_fall_color))

@Composable
internal fun NavigationBackButton(onClick: () -> Unit) = TextButton(onClick) { Text("<") }

@Composable
internal fun TradeQuoteActions(@Suppress("UNUSED_PARAMETER") riseRed: MutableState<Boolean>, onClick: () -> Unit) =
    TextButton(onClick) { Text(stringResource(R.string.save)) }
