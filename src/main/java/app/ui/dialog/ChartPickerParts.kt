package app.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.LocalViewColor

// The chart's contract picker's parts (app.chart.compose.ChartPanel).

/** A line of the picker's text, faded by [alpha]. */
@Composable
fun ChartText(text: String, fontSize: TextUnit, alpha: Float = 1f, modifier: Modifier = Modifier) =
    Text(text, modifier.alpha(alpha), fontSize = fontSize)

/** The picker's title (the current contract) with a search icon; a click on it closes the picker. */
@Composable
fun TitleSearch(modifier: Modifier, title: String, onClick: () -> Unit) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Search, contentDescription = null, Modifier.padding(horizontal = 8.dp))
        Text(title)
    }
}

@Composable
fun TopDivider() = HorizontalDivider(color = LocalViewColor.current.line_color)

@Composable
fun BottomDivider() = HorizontalDivider(color = LocalViewColor.current.line_color)
