/*
 * Draws a full-width trade parameter row. The row has a date as its label, an optional trailing
 * slot and a button wired to onDateClick, all placed through BidAskComposables.TradeParamBaseRow.
 * showDateRow folds each argument's change state into dirty and skips its body when nothing
 * changed. When the group ends, it registers a block that calls it again with the same arguments.
 */
package app.trade.ui3

import androidx.compose.foundation.layout.OooO0o0_2 as PaddingKt
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import app.compose.joins.block
import androidx.compose.ui.Modifier
import buttons.ButtonComposables
import composable.ComposableLambdaFactory
import layoutscope.ContentScope
import layoutscope.LabelScope
import layoutscope.ScopeMarker
import recompose.ChangedFlags
import androidx.compose.runtime.Composer
import textui.TextComposables

object TradeDateRow {

    @JvmStatic
    fun showDateRow(
        date: String,
        onDateClick: () -> Unit,
        trailingContent: Function3<ContentScope, Composer, Int, Unit>?,
        parentComposer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // dirty starts from the caller's flags and gains a changed or same value for each argument
        // whose slot the caller left at zero.
        var dirty = changed
        val composer = parentComposer.startRestartGroup(665589331)
        // Record which arguments changed since the last composition.
        if ((changed and 0xe) == 0) {
            // For date, 4 means changed and 2 means same. For example, changed = 0 with an
            // unchanged date gives dirty = 2.
            dirty = (if (composer.changed(date)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            // onDateClick uses the next slot and is compared by instance: 32 means changed and 16
            // means same.
            dirty = dirty or if (composer.changedInstance(onDateClick)) 32 else 16
        }
        // Bit 4 of defaults marks trailingContent as not supplied by the caller.
        val trailingDefault = defaults and 4
        var content = trailingContent
        if (trailingDefault != 0) {
            // A defaulted trailing slot sets 0x180 (384). Masked by 0x2db this leaves 128, so a
            // defaulted slot counts as unchanged in the skip test.
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (composer.changedInstance(trailingContent)) 256 else 128
        }
        // The body is skipped only when all three slots read as same: 2 + 16 + 128 = 146. A
        // changed date gives 4 instead of 2, the masked sum no longer matches, and the row
        // recomposes.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The default is applied only in the composing branch, so the restart block below
            // captures null for a defaulted slot.
            if (trailingDefault != 0) {
                content = null
            }
            val modifier = PaddingKt.OooO0oo(SizeKt.OooO0OO(Modifier, 1.0f), 16f, 0.0f, 2)
            // The trailing slot's bits are forwarded in place through dirty and 0x380. The rest of
            // that flag argument is the constant 0xc36.
            BidAskComposables.TradeParamBaseRow(
                ComposableLambdaFactory.composableLambda(
                    165198065,
                    { _: LabelScope, textComposer: Composer, textChanged: Int ->
                        if ((textChanged and 0x51) == 16 && textComposer.skipping) {
                            textComposer.skipToGroupEnd()
                        } else {
                            TextComposables.text(
                                date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                null, null, textComposer, 0, 3072, 122878
                            )
                        }
                    },
                    composer
                ),
                modifier,
                content,
                ComposableLambdaFactory.composableLambda(
                    -809701091,
                    { _: ScopeMarker, buttonComposer: Composer, buttonChanged: Int ->
                        if ((buttonChanged and 0x51) == 16 && buttonComposer.skipping) {
                            buttonComposer.skipToGroupEnd()
                        } else {
                            // The button always takes its spacing from
                            // BidAskComposables.buttonSpacing and its icon from
                            // TradeRowLambdas.calendarIcon, with onDateClick passed as its first
                            // argument.
                            val spacing = BidAskComposables.buttonSpacing
                            val icon = TradeRowLambdas.calendarIcon
                            ButtonComposables.labeledButton(
                                onDateClick, null, false, null, null, spacing, null, icon, buttonComposer,
                                12779520, 94
                            )
                        }
                    },
                    composer
                ),
                0.0f,
                false,
                composer,
                (dirty and 0x380) or 0xc36,
                48
            )
        }
        val scope = composer.endRestartGroup()
        // endRestartGroup can return null, and in that case no restart block is registered.
        if (scope != null) {
            // restartContent is captured after the default is applied, so a restart passes null
            // when the slot was defaulted.
            val restartContent = content
            // Re-runs this row with the same arguments when it is recomposed.
            scope.block = { restartComposer: Composer, _: Int ->
                showDateRow(
                    date,
                    onDateClick,
                    restartContent,
                    restartComposer,
                    ChangedFlags.updateChangedFlags(changed or 1),
                    defaults
                )
            }
        }
    }
}
