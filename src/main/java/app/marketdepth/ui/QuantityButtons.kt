/*
 * Holds fixed ComposableContent slot bodies for buttons and icons: minus, plus, calendar and
 * arrow-down icons sized by buttonSize, a "-" text, and one row-scoped content. Each has its own
 * composableId and tracked set to false. The icon and text lambdas emit only when the
 * flags-and-composer check does not allow skipping; otherwise they call skipToGroupEnd. The minus,
 * calendar and arrow-down icons take their tint from contentColorKey, so they follow whatever
 * content colour surrounds them when they compose.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jaltaren.trading.R
import app.block.Icon
import app.block.Text
import app.block.contentColorKey
import app.compose.ComposableContent
import androidx.compose.ui.graphics.Color
import app.images.painterResource
import androidx.compose.foundation.layout.RowScope

object QuantityButtons {

    val minusButtonContent: ComposableContent = ComposableContent(
        composableId = -1796841640,
        tracked = false,
        lambda = { composer: Composer, flags: Int ->
            if ((flags and 11) != 2 || !composer.skipping) {
                // The painter lookup sits in its own replaceable group here and in the plus and
                // arrow-down contents, while calendarIconContent calls painterResource inline
                // without one.
                composer.startReplaceableGroup(-1223712666)
                val painter = painterResource(R.drawable.base_vc_minus, 0, composer)
                composer.endReplaceableGroup()
                // The tint is read from contentColorKey, cast to Color and turned into a Long; a
                // value of another type under that key would throw ClassCastException.
                Icon(
                    painter,
                    null,
                    androidx.compose.foundation.layout.OooO0o_2.OooOO0(Modifier, buttonSize),
                    (composer.consume(contentColorKey) as Color).value.toLong(),
                    composer,
                    440,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
    )

    /**
     * Renders a literal "-" as text rather than an icon, with every style argument left at its
     * default.
     */
    val minusSeparatorContent: ComposableContent = ComposableContent(
        composableId = -1126084438,
        tracked = false,
        lambda = { composer: Composer, flags: Int ->
            if ((flags and 11) != 2 || !composer.skipping) {
                Text(
                    "-", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer,
                    6,
                    0,
                    131070,
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
    )

    /**
     * Unlike the minus, calendar and arrow-down contents, this icon does not read contentColorKey,
     * so it does not follow the surrounding content colour.
     */
    val plusButtonContent: ComposableContent = ComposableContent(
        composableId = 616677633,
        tracked = false,
        lambda = { composer: Composer, flags: Int ->
            if ((flags and 11) != 2 || !composer.skipping) {
                composer.startReplaceableGroup(1804753570)
                val painter = painterResource(R.drawable.base_vc_plus, 0, composer)
                composer.endReplaceableGroup()
                // Tint left at its default (mask 8)
                Icon(
                    painter,
                    null,
                    androidx.compose.foundation.layout.OooO0o_2.OooOO0(Modifier, buttonSize),
                    0L,
                    composer,
                    440,
                    8,
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
    )

    val calendarIconContent: ComposableContent = ComposableContent(
        composableId = -1788833653,
        tracked = false,
        lambda = { composer: Composer, flags: Int ->
            if ((flags and 11) != 2 || !composer.skipping) {
                // Same size and tint as the minus icon, but the painter is resolved directly in
                // the argument list.
                Icon(
                    painterResource(R.drawable.td_calendar, 0, composer),
                    null,
                    androidx.compose.foundation.layout.OooO0o_2.OooOO0(Modifier, buttonSize),
                    (composer.consume(contentColorKey) as Color).value.toLong(),
                    composer,
                    440,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
    )

    val arrowDownContent: ComposableContent = ComposableContent(
        composableId = 82006468,
        tracked = false,
        lambda = { composer: Composer, flags: Int ->
            if ((flags and 11) != 2 || !composer.skipping) {
                // The arrow-down painter is resolved in its own group, as for minus and plus.
                composer.startReplaceableGroup(1241293611)
                val painter = painterResource(R.drawable.base_vc_arrow_down, 0, composer)
                composer.endReplaceableGroup()
                Icon(
                    painter,
                    null,
                    androidx.compose.foundation.layout.OooO0o_2.OooOO0(Modifier, buttonSize),
                    (composer.consume(contentColorKey) as Color).value.toLong(),
                    composer,
                    440,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        },
    )

    /**
     * This row-scoped variant takes the RowScope as its first argument, and its skip test compares
     * the mask 81 against 16 instead of 11 against 2.
     */
    val marketDepthTradeParamRowContent: ComposableContent = ComposableContent(
        composableId = -1396596302,
        tracked = false,
        lambda = { _: RowScope, composer: Composer, counter: Int ->
            if ((counter and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
    )
}
