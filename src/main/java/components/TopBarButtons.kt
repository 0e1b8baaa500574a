package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dialog.actionButton

/** A top bar's back arrow. */
@Composable
fun BackIconButton(onBack: () -> Unit) = actionButton(onBack, back = true)

/** A top bar's Save. */
@Composable
fun SaveIconButton(onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(Strings.save)) }

/** A settings row: its title, and its value at the end ([app.ui.dialog.TextLayout.AlignAndMax]). */
@Composable
fun SettingItem(title: String, value: String? = null, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    app.ui.dialog.TextLayout.AlignAndMax(title, modifier, value, color)
