package app.ui.dialog

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.block.SurfaceColorKey

/** A row's label: the text in the surface's text colour, dimmed. */
@Composable
fun LabelText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = TextUnit.Unspecified) {
    Text(text, modifier, SurfaceColorKey.current.onSurface.copy(alpha = 0.6f), fontSize)
}

/** The hairline between rows. */
@Composable
fun ScrollbarThumb(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, 0.5.dp, SurfaceColorKey.current.onSurface.copy(alpha = 0.1f))
}

/** The top bar as the trade pages call it: [menu] at the start, [title] centred, on [backgroundTheme]. */
@Composable
fun TopBar(backgroundTheme: Color, menu: @Composable () -> Unit, title: @Composable () -> Unit) {
    TopBar(title = title, navigationIcon = menu, containerColor = backgroundTheme)
}
