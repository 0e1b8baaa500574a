package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.content

/**
 * Lowered list row `listItem(headline, modifier, leading, overline, supporting, trailing, height)` (the watchlist
 * operation menu's rows): the leading icon, then the headline, at [height] dp (bit 64 of `default`: the height it
 * gets from its modifier). The menu passes no overline, supporting or trailing content.
 */
object TextLayout {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun listItem(
        headline: Any, modifier: Modifier, leading: Any?, overline: Any?, supporting: Any?, trailing: Any?,
        height: Float, composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        val sized = if (default and 64 != 0) modifier else modifier.height(height.dp)
        Row(sized.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (leading != null) {
                (leading as (Composer, Int) -> Any?)(currentComposer, 0)
                Spacer(Modifier.width(12.dp))
            }
            (headline as (Composer, Int) -> Any?)(currentComposer, 0)
        }
    }

    /** A row: [icon] at the start, [action] at the end (the trade-quote page's headers). */
    @Composable
    operator fun invoke(icon: @Composable () -> Unit, trailing: Modifier = Modifier, action: @Composable () -> Unit) =
        AlignAndMaxWithContent(icon, trailing, action)

    // A settings group's rows: the title at the start, the value or a part at the end, on the group's colour.
    @Composable
    fun AlignAndMax(title: String, modifier: Modifier = Modifier, subtitle: String? = null, color: Color = Color.Unspecified) =
        AlignAndMaxWithContent({ Text(title) }, modifier, subtitle?.let { { Text(it, color = MaterialTheme.colorScheme.outline) } }, color)

    @Composable
    fun AlignAndMaxWithContent(
        title: @Composable () -> Unit, modifier: Modifier = Modifier, trailing: (@Composable () -> Unit)? = null,
        color: Color = Color.Unspecified,
    ) {
        Row(modifier.fillMaxWidth().background(color).padding(16.dp, 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f)) { title() }
            trailing?.invoke()
        }
    }
}
