package app.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings row: its headline, with a leading and a trailing part. */
@Composable
fun SettingsItem(
    headline: @Composable () -> Unit, modifier: Modifier = Modifier, trailing: (@Composable () -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
) = ListItem(headlineContent = headline, modifier = modifier, leadingContent = leading, trailingContent = trailing)

/** A settings row of one text. */
@Composable
fun SettingsTextItem(text: String, modifier: Modifier = Modifier) = SettingsItem({ Text(text) }, modifier)

/** The line between settings rows. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
