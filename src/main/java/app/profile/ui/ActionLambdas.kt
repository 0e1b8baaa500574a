/*
 * Provides four ready-made composable label slots, each drawing a single line of text from a
 * string resource: trade quote, confirm amend, confirm cancel and colors. Each stateless content
 * object is wrapped once in a ComposableLambda field, together with a fixed integer key and false.
 * Callers therefore pass the shared field rather than building a new lambda on every composition.
 * All four bodies follow the same skip-or-render path and differ only in the string resource they
 * read.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import app.block.Text
import kotlin.jvm.internal.Lambda
import app.compose.joins.ComposableLambda
import com.jaltaren.trading.R
import resources.stringResource

/**
 * Because the wrappers sit in a singleton, each ComposableLambda is constructed once, when the
 * object is first used. The same instances are then handed out on every access.
 */
object ActionLambdas {

    /**
     * The four integer keys here are all distinct, so a new label added to this object should take
     * a key of its own rather than reuse one.
     */
    @JvmField
    val tradeQuoteContentLambda = ComposableLambda(
        -1688051111,
        TradeQuoteContent,
        false
    )
    @JvmField
    val orderAmendContentLambda = ComposableLambda(
        2060646053,
        OrderAmendContent,
        false
    )
    @JvmField
    val orderCancelContentLambda = ComposableLambda(
        1645598468,
        OrderCancelContent,
        false
    )
    @JvmField
    val colorsContentLambda = ComposableLambda(
        230371517,
        ColorsContent,
        false
    )

    /**
     * This stateless singleton implements the two-argument composable signature of composer plus
     * changed flags, so one instance serves every use of tradeQuoteContentLambda.
     */
    object TradeQuoteContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Worked example: changed = 2 gives 2 and 11 = 2, so the text is not re-emitted when
            // the composer is also skipping. With changed = 0 or 3 the mask gives 0 or 3, so the
            // label is rendered.
            if ((changed and 11) != 2 || !composer.skipping) {
                Text(
                    stringResource(R.string.trade_quote, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                // Skipping jumps past this group, so the text emitted earlier stays in place
                // untouched.
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }

    object OrderAmendContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 11) != 2 || !composer.skipping) {
                // This has the same call shape as TradeQuoteContent and only the resource differs;
                // stringResource is called with the composer on every run that is not skipped.
                Text(
                    stringResource(R.string.order_confirm_amend, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }

    object OrderCancelContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 11) != 2 || !composer.skipping) {
                Text(
                    stringResource(R.string.order_confirm_cancel, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }

    /**
     * The body is identical to the other three labels except for R.string.colors, so any change to
     * the shared Text arguments has to be repeated in all four objects.
     */
    object ColorsContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 11) != 2 || !composer.skipping) {
                Text(
                    stringResource(R.string.colors, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
