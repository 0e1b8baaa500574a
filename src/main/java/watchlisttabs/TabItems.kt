package watchlisttabs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.joins.content

/** A watchlist's tab: its name, bold when it is the one shown; a tap runs [onClick] (the list switches). */
object TabItems {
    @Composable
    fun TabItem(title: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) =
        TextButton(onClick = onClick, modifier = modifier) { Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal) }

    /** Lowered `tabItem(index, title, selected, onClick, modifier)` (the lowered tab row, `OrderContentLambda` kind 1). */
    @Suppress("UNUSED_PARAMETER")
    fun tabItem(index: Int, title: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.content { TabItem(title, selected, onClick, modifier ?: Modifier) }
}
