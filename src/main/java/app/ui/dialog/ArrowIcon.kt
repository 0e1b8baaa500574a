/*
 * Draws a right-arrow drawable as a tinted Icon inside a Compose restart group, filling in
 * defaults for size, tint and modifier by hand from the two flag words. The dirty bits decide
 * whether the body is skipped. Otherwise defaults are resolved, the painter is loaded in its own
 * replaceable group and Icon is called. The resolved values are then stored for recomposition.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.size
import app.block.ComposeSurface.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.joins.painterResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

internal fun drawArrowIcon(
    size: Float,
    changed: Int,
    changed1: Int,
    color: Long,
    modifier: Modifier,
    composer: Composer
) {
    var iconSize = size
    var iconColor = color
    val restartComposer = composer.startRestartGroup(551044565)
    // changed1 is the default-argument mask; 2 means the size was left at its default
    var dirty = changed or 6
    val sizeDefaulted = changed1 and 2
    if (sizeDefaulted != 0) {
        dirty = changed or 0x36
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.changed(iconSize)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or 0x80
    }
    val currentModifier: Modifier
    // The body is skipped only when the masked dirty bits equal 146 and the composer is skipping;
    // the caller's modifier is then kept as passed.
    if ((dirty and 0x2db) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            // For example, changed1 = 2 makes sizeDefaulted nonzero, so the arrow is drawn at
            // 14.dp.
            if (sizeDefaulted != 0) {
                iconSize = 14f
            }
            // default tint: the current content color at 60% alpha
            val contentColor = restartComposer.consume(LocalContentColor)
            iconColor = contentColor.copy(alpha = 0.6f).value.toLong()
            // Bit 1 of changed1 marks the modifier as defaulted, which swaps in the empty
            // Modifier.
            currentModifier = if ((changed1 and 1) != 0) Modifier else modifier
        }
        restartComposer.endDefaults()
        restartComposer.startReplaceableGroup(-1472929591)
        val painter = painterResource(R.drawable.base_vc_arrow_right, restartComposer, 0)
        restartComposer.endReplaceableGroup()
        Icon(painter, null, currentModifier.size(iconSize.dp), iconColor, restartComposer, 56, 0)
    }
    // The scope is updated only when the group returns one; it re-enters with the resolved size,
    // tint and modifier.
    restartComposer.endRestartGroup()?.updateScope(
        ArrowIconLambda(iconSize, changed, changed1, iconColor, currentModifier)
    )
}
