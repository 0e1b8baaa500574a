package app.ui.dialog

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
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

/** Lowered `Text(...)` drawn at [alpha] (a dimmed label): the parameters of [app.block.Text], then the alpha. */
fun DialogTextWithAlpha(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: TextStyle?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
) = app.block.Text(text, (modifier ?: Modifier).alpha(alpha), color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
    default and 2.inv())
