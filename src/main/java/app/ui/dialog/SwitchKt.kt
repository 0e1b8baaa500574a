/*
 * Thin wrapper that passes its arguments straight to the Material3 Switch under other names:
 * listSize is the checked state, retVal is enabled, onSizeChanged supplies the colors and
 * anchorPid the interaction source.
 */
package app.ui.dialog

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
@Composable
fun Switch(
    listSize: Boolean,
    onSelectionChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    retVal: Boolean = true,
    // Material defaults, except that the checked track uses the secondary color.
    onSizeChanged: SwitchColors = SwitchDefaults.colors(checkedTrackColor = MaterialTheme.colorScheme.secondary),
    anchorPid: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The default interaction source is remembered, so one instance survives recompositions unless
    // the caller passes its own.
    Switch(
        checked = listSize,
        onCheckedChange = onSelectionChanged,
        modifier = modifier,
        thumbContent = thumbContent,
        enabled = retVal,
        colors = onSizeChanged,
        interactionSource = anchorPid,
    )
}
