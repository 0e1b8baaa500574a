/*
 * Draws a small red circular dot badge: an 8 dp box filled with the resolved badge colour in a
 * circle shape. A second overload takes a nullable modifier plus a composer and changed mask.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.shape.Shapes
import app.entityselect.Colors
import app.ui.view.ColorResources

@Composable
fun Badge(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(8.dp)
            .background(
                color = ColorResources.resolve(Colors.badge_red),
                shape = Shapes.circle,
            ),
    )
}

/** Lowered `Badge(modifier)`. */
@Suppress("UNCHECKED_CAST")
fun Badge(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
    // A null modifier falls back to the empty Modifier; the block is then called with the given
    // composer and a changed mask of 0.
    val block: @Composable () -> Unit = { Badge(modifier ?: Modifier) }
    (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
