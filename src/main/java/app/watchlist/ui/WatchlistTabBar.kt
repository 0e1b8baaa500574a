/*
 * Draws one watchlist tab as a single-letter label on a rounded, colored background, with the text
 * and background colors chosen by selected. It follows the restart protocol: it opens a restart
 * group, derives per-argument change bits, and skips when neither argument changed. On exit it
 * registers a TabContentLambda so the scope can re-run it with the same arguments.
 */
package app.watchlist.ui

import app.ui.text.TextDisplay
import androidx.compose.foundation.OooO00o_2
import androidx.compose.foundation.layout.OooO0o0_2
import androidx.compose.ui.Modifier
import graphics.color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.Composer
import shape.CornerShapes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import app.compose.joins.block

fun WatchlistTab(
    changed: Int,
    modifier: Modifier,
    composer: Composer,
    selected: Boolean,
) {
    // Everything up to endRestartGroup belongs to this restart group, including the skip path, so
    // both branches fall through to the end.
    val c = composer.startRestartGroup(-853398995)
    // Changed bits: 4/2 = modifier changed/unchanged, 32/16 = selected changed/unchanged.
    val localChanged =
        changed or
                (if (0 == (changed and 14)) {
                    if (c.changed(modifier)) {
                        4
                    } else {
                        2
                    }
                } else {
                    changed
                }) or
                (if (0 == (changed and 112)) {
                    if (c.changed(selected)) {
                        32
                    } else {
                        16
                    }
                } else {
                    changed
                })
    // With changed 0 and both arguments unchanged, the bits become 2 and 16, and 18 masked with
    // 0x5b stays 18, so a skipping composer skips. A caller passing 4 for a changed modifier
    // yields 20, which masks to 16 and redraws.
    if ((localChanged and 0x5b) == 18 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        c.startDefaults()
        // When the caller sets the lowest bit and the defaults are still valid, the defaults group
        // is skipped.
        if ((changed and 0x1) != 0 && !c.defaultsInvalid()) {
            c.skipToGroupEnd()
        }
        c.endDefaults()
        val textCol: Long
        val backgroundCol: Long
        // Selected and unselected tabs differ only in these two colors; the text, size and shape
        // stay the same.
        if (selected) {
            textCol = color(4293874512L)
            backgroundCol = color(4284101684L)
        } else {
            textCol = color(4294793552L)
            backgroundCol = color(4294961126L)
        }

        val density = c.consume(
            key = LocalDensity,
        ) as Density
        // The text size is 10 converted to pixels with the current LocalDensity, so it follows the
        // screen density.
        val textStyle = TextStyle(
            color = textCol,
            textSize = density.dpToPx(10),
        )
        // The caller's modifier first gets the background color with the shape from
        // CornerShapes.fromDp(2), then goes through OooO0o0_2.OooO0oo with 3f. NoOpLambda is the
        // callback, so events are ignored.
        TextDisplay(
            "D",
            OooO0o0_2.OooO0oo(
                OooO00o_2.OooO0O0(modifier, backgroundCol, CornerShapes.fromDp(2)),
                3f,
                0.0f,
                2,
            ),
            textStyle,
            NoOpLambda,
            1,
            false,
            1,
            0,
            null,
            c,
            1797126,
            384,
        )
    }

    // endRestartGroup may return null, and only a non-null scope gets the block. The block carries
    // the original changed value, not localChanged.
    val scope = c.endRestartGroup()
    scope?.block = TabContentLambda(modifier, selected, changed)
}
