/*
 * Holds two prebuilt composable lambdas for the price alert screens. One is a column-scoped row
 * label that shows the remarks string. The other is the body of the cancel confirmation dialog:
 * the prefix string, the cancel word in an emphasized font weight, then the suffix string, all
 * centred. Each lambda first tests its changed flags and the composer's skipping state, and skips
 * to the end of its group when nothing needs redrawing. showConfirmDialog passes
 * cancelDialogComposable as the dialog text, and showRemarkRow passes remarksRowComposable as its
 * row label.
 */
package app.alert.content

import app.amend.TradeParamFields
import app.compose.joins.AnnotatedText
import app.compose.joins.emphasis
import app.block.Text
import app.compose.joins.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import resources.StringResources
import androidx.compose.runtime.Composer
import app.text.FontWeights
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import app.compose.joins.SpanStyle

object TradeAlertComposables {
    /**
     * Takes a ColumnScope receiver, so its skip test masks the changed bits with 0x51 against
     * 0x10.
     */
    @JvmField
    val remarksRowComposable = ComposableLambda(
        -1215796267,
        { columnScope: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                // Only the text is supplied. The mask 131070 is 0x1FFFE, with bits 1 through 16
                // set, so each of the 16 arguments after the text takes its default.
                Text(
                    StringResources.stringResource(TradeParamFields.td_alert_remarks, composer),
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
                // Keeps the text emitted earlier when the flags allow a skip and the composer is
                // skipping.
                composer.skipToGroupEnd()
            }
        },
        false
    )

    /**
     * Has no scope receiver, so its skip test masks with 0xB against 2 instead of the 0x51 test
     * the row lambdas use.
     */
    @JvmField
    val cancelDialogComposable = ComposableLambda(
        -152904694,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) != 2 || !composer.skipping) {
                // This outer group opens before the builder and closes only after
                // toAnnotatedString, so all three string resource reads fall inside one
                // replaceable group.
                composer.startReplaceableGroup(-1896375647)
                AnnotatedString.Builder().apply {

                    append(StringResources.stringResource(TradeParamFields.td_alert_cancel_confirm_prefix, composer))

                    composer.startReplaceableGroup(-1896371662)
                    // The mask 65531 is 0xFFFB, which sets every bit except bit 2, so only the
                    // third argument, the emphasis font weight, is supplied. pushStyle returns the
                    // index that pop needs later.
                    val index = pushStyle(
                        SpanStyle(
                            0L,
                            0L,
                            FontWeights.emphasis,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            65531
                        )
                    )

                    // The finally block pops the style even if the append throws, so the styled
                    // range is always closed.
                    try {

                        append(StringResources.stringResource(TradeParamFields.td_cancel, composer))

                    } finally {
                        pop(index)
                    }
                    composer.endReplaceableGroup()

                    // Appended after pop, so the suffix uses the default style.
                    append(StringResources.stringResource(TradeParamFields.td_alert_cancel_confirm_suffix, composer))

                }.also { builder ->
                    val text = builder.toAnnotatedString()
                    // Closes the outer group opened before the builder, after the text is built.
                    composer.endReplaceableGroup()

                    // The mask 261630 equals 0x3FFFE minus 512, so bit 9 is clear and the tenth
                    // argument, TextAlign.Center, is taken as given. Every other optional argument
                    // keeps its default.
                    AnnotatedText(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        261630
                    )

                }

            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )

}
