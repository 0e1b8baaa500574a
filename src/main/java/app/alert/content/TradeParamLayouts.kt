/*
 * Lays out a parameter section as a column holding a themed label and a row. The row holds an
 * enable switch, a frequency summary and a timeframe summary. The changed bits of all eight
 * parameters are folded into one dirty value that decides whether the body can be skipped. That
 * value is also re-sliced into the flags passed to the switch and the summaries. The summary slots
 * are filled by TradeParamDropdownRow, TradeParamValueRow, TradeParamTextRow and
 * TradeParamActionRow. The restart scope is handed a TradeParamSection, which re-enters this
 * function with the same arguments.
 */
package app.alert.content

import action.OptionsClickAction
import app.compose.joins.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.block.TextKt
import app.block.ThemeLocals
import app.block.ThemeScheme
import app.compose.joins.TradeParamRows as TradeParamKt
import app.compose.joins.SwitchRows as SwitchKt
import composable.ComposableLambdaFactory as ComposableLambdas
import keyhash.KeyHashUpdater as KeyHashApplier
import layout.Arrangements
import app.compose.joins.ColumnPolicies as ColumnLayout
import layout.RowLayout
import app.compose.joins.RowScopeInstance as RowWeightScope
import updater.ComposeLayoutHelper as NodeUpdater
import param.ParamClickAction
import uinode.UiNode

fun TradeParamSectionContent(
    enabled: Boolean,
    frequency: String,
    repeatTimeframe: String,
    items: FrequencyInputHandler,
    header: HeaderClickAction,
    options: OptionsClickAction,
    footer: EnabledToggleHandler,
    onChange: ParamClickAction,
    parentComposer: Composer,
    changed: Int,
) {
    val composer = parentComposer.startRestartGroup(2030155059)
    // Collect the per-parameter changed bits for the skip check
    val dirty1 = if ((changed and 0xE) == 0) {
        changed or
            (if (composer.changed(enabled)) 4 else 2)
    } else {
        changed
    }
    val dirty2 = if ((changed and 0x70) == 0) {
        dirty1 or
            (if (composer.changed(frequency)) 32 else 16)
    } else {
        dirty1
    }
    val dirty3 = if ((changed and 0x380) == 0) {
        dirty2 or
            (if (composer.changed(repeatTimeframe)) 256 else 128)
    } else {
        dirty2
    }
    val dirty4 = if ((changed and 0x1C00) == 0) {
        dirty3 or
            (if (composer.changedInstance(items)) 2048 else 1024)
    } else {
        dirty3
    }
    val dirty5 = if ((changed and 0xE000) == 0) {
        dirty4 or
            (if (composer.changedInstance(header)) 16384 else 8192)
    } else {
        dirty4
    }
    val dirty6 = if ((changed and 0x70000) == 0) {
        dirty5 or
            (if (composer.changedInstance(options)) 131072 else 65536)
    } else {
        dirty5
    }
    val dirty7 = if ((changed and 0x380000) == 0) {
        dirty6 or
            (if (composer.changedInstance(footer)) 1048576 else 524288)
    } else {
        dirty6
    }
    val dirty8 = if ((changed and 0x1C00000) == 0) {
        dirty7 or
            (if (composer.changedInstance(onChange)) 8388608 else 4194304)
    } else {
        dirty7
    }
    // The mask keeps bit 0 and the two low bits of every slot. It equals 4793490 (2 + 16 + 128 +
    // ... + 4194304) only when all eight slots read as same and bit 0 is clear. Any differing
    // parameter, a set bit 0 or a composer that cannot skip causes the body to be composed.
    if ((dirty8 and 0x16DB6DB) != 4793490 || !composer.skipping) {
        val companion = Modifier
        val fillMaxWidth = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(companion, 1.0f)
        val horizontalPadding = 16f
        val columnModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(fillMaxWidth, horizontalPadding, 0.0f, 2)
        val columnPolicy = ColumnLayout.measurePolicy(
            Arrangements.columnArrangement,
            Alignments.Companion.columnAlignment,
            composer,
            0,
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, composer)
        val nodeConstructor = UiNode.Companion.Constructor
        // Column node: it is created on first insertion and the existing node is reused otherwise.
        // Its measure policy, locals, key hash and modifier are then written through NodeUpdater
        // and KeyHashApplier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNode.Companion.SetMeasurePolicy
        NodeUpdater.set(columnPolicy, composer, setMeasurePolicy)
        val setLocals = UiNode.Companion.SetResolvedCompositionLocals
        NodeUpdater.set(columnLocals, composer, setLocals)
        val setKeyHash = UiNode.Companion.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            KeyHashApplier.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = UiNode.Companion.SetModifier
        NodeUpdater.set(columnMaterialized, composer, setModifier)
        TextKt.Text(
            (composer.consume(ThemeLocals.themeScheme) as ThemeScheme).label,
            TradeQuantityComposables.repeatComposable,
            composer,
            48,
        )
        // Used only for the timeframe text: 1.0 when enabled and 0.4 when not.
        val alpha = if (enabled) 1.0f else 0.4f
        val fillMaxWidth2 = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(companion, 1.0f)
        val rowPolicy = RowLayout.measurePolicy(
            Arrangements.rowArrangement,
            Alignments.Companion.rowAlignment,
            composer,
            54,
        )
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(fillMaxWidth2, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(rowPolicy, composer, setMeasurePolicy)
        NodeUpdater.set(rowLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            KeyHashApplier.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        NodeUpdater.set(rowMaterialized, composer, setModifier)
        val rowScope = RowWeightScope
        // The switch gets enabled's slot unchanged (0xE). It also gets footer's slot (bits 19 to
        // 21), shifted right by 15 into bits 4 to 6, which is the switch's second slot.
        SwitchKt.Switch(enabled, footer, null, null, false, null, null, composer, dirty8 and 0xE or (dirty8 shr 15 and 0x70), 124)
        // The two summaries share space by weight 3 and 2.5, so the frequency summary gets 3/5.5,
        // about 55%, of the row width left after the switch.
        val weight = rowScope.weight(companion, 3.0f, true)
        val endPadding = 8f
        val frequencyModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(weight, horizontalPadding, 0.0f, endPadding, 0.0f, 10)
        val frequencyContent = ComposableLambdas.remember(
            -1401594565,
            TradeParamDropdownRow(frequency, items, enabled),
            composer,
        )
        val valueContent = ComposableLambdas.remember(
            -1014879857,
            TradeParamValueRow(header, enabled, options),
            composer,
        )
        // Enabled's slot (bits 1 to 3) is shifted left 15 into bits 16 to 18, which matches the
        // sixth argument of TradeParamSummary. The constant 0xC06 sets bits in the first and
        // fourth slots, which carry the remembered content lambdas.
        val rowFlags = dirty8 shl 15 and 0x70000 or 0xC06
        TradeParamKt.TradeParamSummary(
            frequencyContent,
            frequencyModifier,
            null,
            valueContent,
            0.0f,
            enabled,
            composer,
            rowFlags,
            20,
        )
        val timeframeModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
            rowScope.weight(companion, 2.5f, true),
            endPadding,
            0.0f,
            0.0f,
            0.0f,
            14,
        )
        TradeParamKt.TradeParamSummary(
            ComposableLambdas.remember(-102338652, TradeParamTextRow(repeatTimeframe, alpha), composer),
            timeframeModifier,
            null,
            ComposableLambdas.remember(-2131659016, TradeParamActionRow(onChange, enabled), composer),
            0.0f,
            enabled,
            composer,
            rowFlags,
            20,
        )
        // The row node was opened last, so the first endNode closes it and the second closes the
        // column.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    // A non-null scope means this group can recompose on its own. The TradeParamSection re-runs
    // this function with the captured arguments and the original changed value.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(
            TradeParamSection(
                enabled,
                frequency,
                repeatTimeframe,
                items,
                header,
                options,
                footer,
                onChange,
                changed,
            )
        )
    }
}
