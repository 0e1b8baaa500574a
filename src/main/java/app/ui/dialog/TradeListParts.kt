package app.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.block.drawAnnotated
import app.block.drawText

// The contract list pages' parts (`app.watchlist.contract.TradeScreenKt`), written from its calls over the app's own.

/** A list page's top bar: back ([onBack]) at the start, [title] centred, close ([onDeleteAll]) at the end. */
@Composable
fun TopBarLayout(title: String, onBack: () -> Unit, onDeleteAll: () -> Unit) = TopBar(
    title = { drawText(title, fontSize = 17.sp, fontWeight = FontWeight.Medium) },
    navigationIcon = { actionButton(onBack, back = true) },
    actions = { actionButton(onDeleteAll) },
)

/** A row [height] high: [content] across, [trailing] at the end. */
@Composable
fun ListItemRow(content: @Composable () -> Unit, modifier: Modifier = Modifier, trailing: @Composable () -> Unit = {}, height: Dp) =
    Row(modifier.fillMaxWidth().height(height).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { content() }
        trailing()
    }

/** [text] in [style], in the content colour at [alpha] ([app.text.AlphaText]). */
@Composable
fun AlphaText(text: String, style: TextStyle, alpha: Float = 1f) = ProvideTextStyle(style) { app.text.AlphaText(text, alpha = alpha) }

/** [text] in [style] at [alpha], where it matches [query] (ignoring case) in the primary colour. */
@Composable
fun HighlightText(text: String, query: String, style: TextStyle, alpha: Float = 1f) {
    val start = if (query.isEmpty()) -1 else text.indexOf(query, ignoreCase = true)
    val highlight = MaterialTheme.colorScheme.primary
    val shown = buildAnnotatedString {
        append(text)
        if (start >= 0) addStyle(SpanStyle(color = highlight), start, start + query.length)
    }
    ProvideTextStyle(style) { drawAnnotated(shown, color = LocalContentColor.current.copy(alpha = alpha)) }
}

/** A list loading for the first time: the app's loading dots ([DottedLoader]). */
@Composable
fun DottedAnimation() = DottedLoader()

/** A list loading again under what it shows: the loading dots across its top. */
@Composable
fun RefreshIndicator() = DottedLoader(Modifier.fillMaxWidth())

/** The scroll bar beside a lazy list ([ListScreen]). */
@Composable
fun LazyListScrollbar(state: LazyListState, modifier: Modifier) = ListScreen(state, modifier)

/** An alert dialog with [text] and its buttons. */
@Composable
fun AppAlertDialog(text: @Composable () -> Unit, confirmButton: @Composable () -> Unit, dismissButton: @Composable () -> Unit) =
    AlertDialog(onDismissRequest = {}, confirmButton = confirmButton, dismissButton = dismissButton, text = text)

/** [SearchBar] as the contract lists call it: [text] seeds the field, [onValueChange] gets each edit. */
@Composable
fun SearchBar(modifier: Modifier, onValueChange: (String) -> Unit, text: String) = SearchBar(modifier, onQueryChange = onValueChange, query = text)

/** Lowered `SearchBar(...)` ([app.profile.ui.SearchBarKt]) under the name the watchlist add page calls. */
object SearchBarKt {
    fun searchBar(
        modifier: Modifier?, onQueryChange: (String) -> Unit, query: String?, startPadding: Float, endPadding: Float,
        composer: Composer, changed: Int, default: Int,
    ) = app.profile.ui.SearchBarKt.SearchBar(modifier, onQueryChange, query, startPadding, endPadding, composer, changed, default)
}
