package app.compose.support

import androidx.compose.ui.Modifier

/** Lowered `Modifier.clickable(onClick)` (mask 7: enabled, label and role at their defaults). */
fun clickable(mask: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier =
    app.compose.joins.ComposeUtils.clickable(mask, modifier, onClick, enabled)
