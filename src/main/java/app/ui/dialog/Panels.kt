package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.block.SurfaceColorKey

/** A card of the screen's content: rounded, on the surface colour, its [content] in a column. */
@Composable
fun BlurPanel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(SurfaceColorKey.current.surface), content = content)
}

/** The top bar of a tab (no back action): [content] (or [title]) centred, [actions] at the end. */
@Composable
fun TopBarWithContent(
    title: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    content: (@Composable () -> Unit)? = null,
) = TopBar(title = content ?: title, actions = actions)
