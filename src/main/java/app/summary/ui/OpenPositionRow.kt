/*
 * Emits stacked texts into the caller's column: a title whose font size depends on its length, the
 * handle prefixed with @, and, only when showDetails is true, a labelled footer.
 */
package app.summary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.entityselect.Strings
import app.ui.view.StringResources

@Composable
internal fun ColumnScope.OpenPositionRow(
    title: String,
    handle: String,
    showDetails: Boolean,
    footer: String
) {

    // Longer titles get a smaller font.
    val titleSize = when {
        // Thresholds are checked from longest down, so the first match wins: a 19-character title
        // skips 22 and 20, matches 18 and gets 12.sp.
        title.length >= 22 -> 10.sp
        title.length >= 20 -> 11.sp
        title.length >= 18 -> 12.sp
        title.length >= 16 -> 12.5.sp
        else -> 13.sp
    }

    Text(
        text = title,
        fontSize = titleSize,
        fontWeight = FontWeight.Medium,
        maxLines = 2
    )

    Text(
        text = "@$handle",
        fontSize = 12.sp
    )


    if (showDetails) {
        Column {
            // The label is a localized string followed by a colon and space.
            Text(
                text = "${StringResources.getString(Strings.position_swap)}: ",
                fontSize = 12.sp
            )
            Text(
                text = footer,
                fontSize = 12.sp
            )
        }
    }
}
