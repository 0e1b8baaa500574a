package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.joins.content

// The trade-quote page's rows and tip (app/profile/ui), written from their calls.

/** A row with [left] at the start and [right] at the end ([TextLayout.AlignAndMaxWithContent]). */
@Composable
fun LeftRightBox(left: @Composable () -> Unit, modifier: Modifier = Modifier, right: @Composable () -> Unit) =
    TextLayout.AlignAndMaxWithContent(left, modifier, right)

/** Lowered `SettingItem(title, modifier, icon, value, valueColor)`: a settings row with its value at the end in [valueColor]. */
@Suppress("UNUSED_PARAMETER")
fun SettingItem(title: String, modifier: Modifier?, icon: Any?, value: String?, valueColor: Long, composer: Composer, changed: Int, default: Int) =
    composer.content {
        TextLayout.AlignAndMaxWithContent({ Text(title) }, modifier ?: Modifier, value?.let { { Text(it, color = Color(valueColor.toULong())) } })
    }

/** Lowered `InfoDialog(expanded, onDismiss, modifier, offset, properties, content)`: a tip dropped down under its anchor. */
@Suppress("UNUSED_PARAMETER")
fun InfoDialog(
    expanded: Boolean, onDismiss: () -> Unit, modifier: Modifier?, offset: Long, properties: Any?, content: ComposableLambda,
    composer: Composer, changed: Int, default: Int,
) = composer.content { AppDropdownMenu(expanded, onDismiss) { content.invoke(this as ColumnScope, currentComposer, 0) } }
