/*
 * Shows one line of text across the full width on a coloured band. It picks one fixed text and
 * background colour pair when isDarkTheme is true and another pair otherwise.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.joins.isDarkTheme
import app.compose.joins.appColorScheme
import app.compose.joins.Text

/**
 * Full-width centred text label with theme-dependent colors
 */
@Composable
fun DottedLabel(
    text: String,
) {
    val colorScheme = appColorScheme
    val textColor: Color
    val backgroundColor: Color
    if (isDarkTheme) {
        textColor = Color(0xFFE5E5E5)
        backgroundColor = Color(0xFF262732)
    } else {
        textColor = Color(0xFF335790)
        backgroundColor = Color(0xFFE5EAF1)
    }
    // Padding comes before background, so the 1 dp strips above and below stay uncoloured and the
    // background fills only the inner area.
    Text(
        text,
        Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp)
            .background(backgroundColor, RectangleShape),
        textColor,
        11.5f,
        textAlign = TextAlign.Center,
    )
}
