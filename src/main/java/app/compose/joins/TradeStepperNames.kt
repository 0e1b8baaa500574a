/*
 * Re-exposes material3's content-colour local, Icon and Text with the parameter shapes the
 * steppers' buttons use, forwarding every argument unchanged.
 */
package app.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** material3's `LocalContentColor`, `Icon(painter, ...)` and `Text(text, modifier)` as the steppers' buttons call them. */
val LocalContentColor get() = androidx.compose.material3.LocalContentColor

/**
 * The default tint reads LocalContentColor.current where the icon composes, so it follows whatever
 * colour the enclosing button provides.
 */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)

@Composable
fun Text(text: String, modifier: Modifier) = androidx.compose.material3.Text(text, modifier)
