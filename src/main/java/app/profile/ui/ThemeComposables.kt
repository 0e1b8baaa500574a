/*
 * Builds one theme choice tile (ThemeOption) and the sheet that hosts the picker
 * (ThemeSelectorSheet), both driving the Composer directly. ThemeOption emits a single column
 * layout node and fills it with a clickable surface showing the icon, the label, and a check
 * control bound to selected. ThemeSelectorSheet puts ThemeSelectorContent and a lambda over
 * onDismiss into a scaffold. Both read per-parameter change bits from changed to decide what to
 * rebuild or skip. Both hand endRestartGroup a restart object holding their arguments. Every start
 * group or node call must be matched by its end in the same nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.RowLayouts.Spacer
import app.compose.joins.RowLayouts.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalShapes
import app.compose.joins.Scaffolds.scaffold as Scaffold
import app.compose.joins.ClickableSurfaces.Surface
import app.block.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import composable.ComposableLambdaFactory.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.sheets.ThemeSelectorSheetSetter
import app.ui.dialog.Ooooo00_2.OooO0O0 as ActionButton
import app.ui.text.ActionAdapter
import app.ui.text.PainterContent

/**
 * Selectable theme tile: icon surface, label and a check control below it.
 */
fun ThemeOption(
    selected: Boolean,
    label: String,
    icon: Painter,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composer: Composer = composer.startRestartGroup(1201276850)
    val modifier = Modifier

    // The column opened below stays open until endNode at the end of the function, so the surface,
    // spacers, text and check control all become its children.
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
    val compositeKeyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val materialized = composer.materialize(modifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(ComposeUiNode.Constructor)
    } else {
        composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    // The key hash is kept as a remembered value, so it is pushed to the node only on first
    // insertion or when the hash at this position differs.
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash)
        composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

    val border = OoooO0O.OooO0oO_2.OooO0Oo(false, composer)
    // (changed shr 9) and 0xe moves onClick's change bits (bits 10 to 12) into the first parameter
    // slot that Surface reads.
    Surface(
        onClick,
        null,
        false,
        composer.consume(LocalShapes).small,
        0L,
        0L,
        0.0f,
        0.0f,
        border,
        null,
        composableLambda(-1420193229, PainterContent(icon, 2), composer),
        composer,
        (changed shr 9) and 0xe,
        758
    )
    Spacer(modifier.height(30.dp), composer)
    // (changed shr 3) and 0xe forwards label's change bits from bits 4 to 6 into Text's first
    // slot.
    Text(
        label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, (changed shr 3) and 0xe, 0, 131070
    )
    Spacer(modifier.height(8.dp), composer)
    val f = 16.dp
    composer.startReplaceableGroup(-441263815)
    // The onClick slot decides whether the check callback is rebuilt. Value 0x800 gives 0x400, not
    // above 2048, but the second test matches, so it is rebuilt. Value 0x400 gives exactly 2048
    // and fails both tests, so the callback is kept. With ThemeSelectorContent's 0x200 the slot is
    // 0, 0 xor 0xC00 = 3072 > 2048, and composer.changed(onClick) decides.
    val invalid =
        ((changed and 0x00001C00) xor 0x00000C00) > 2048 && composer.changed(onClick) || (changed and 0x00000C00) == 2048
    // Composer.Empty marks the first pass; after that the same ActionAdapter instance is reused
    // until the test above asks for a new one.
    var checkedChange = composer.rememberedValue()
    if (invalid || checkedChange == Composer.Empty) {
        checkedChange = ActionAdapter(onClick, 5)
        composer.updateRememberedValue(checkedChange)
    }
    composer.endReplaceableGroup()
    ActionButton(
        selected,
        checkedChange as (Boolean) -> Unit,
        null,
        false,
        null,
        f,
        false,
        composer,
        (changed and 0x0000000E) or 0x001B0000,
        28
    )
    composer.endNode()
    // A null result means no restart scope exists. Otherwise ThemeOptionRestart holds the
    // arguments so this function can be run again.
    composer.endRestartGroup()?.updateScope(ThemeOptionRestart(selected, label, icon, onClick, changed))
}

fun ThemeSelectorSheet(
    themeMode: Int,
    onDismiss: () -> Unit,
    onThemeSelected: (Int) -> Unit,
    composer: Composer,
    changed: Int,
) {
    var flags = changed
    val composer: Composer = composer.startRestartGroup(547786553)
    // Each parameter's 3-bit slot is filled only when the caller left it 0: 4 when the composer
    // sees a change, 2 when the value is the same.
    if ((flags and 0x0000000E) == 0) {
        flags = flags or if (composer.changed(themeMode)) 4 else 2
    }
    if ((flags and 0x00000070) == 0) {
        flags = flags or if (composer.changed(onDismiss)) 32 else 16
    }
    if ((flags and 0x00000380) == 0) {
        flags = flags or if (composer.changed(onThemeSelected)) 256 else 128
    }
    // Mask 0x2DB keeps bit 0 and the low two bits of each slot; 146 is 2 + 16 + 128, all three
    // parameters the same. If themeMode changed, its slot holds 4, the masked value differs from
    // 146, and the scaffold is rebuilt.
    if ((flags and 0x000002DB) != 146 || !composer.skipping) {
        Scaffold(
            null,
            composableLambda(-2044768003, DualLambda(onDismiss, 0), composer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            composableLambda(194090888, ThemeSelectorContent(themeMode, onThemeSelected), composer),
            composer,
            0x30000030,
            509
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(
            ThemeSelectorSheetSetter(
                themeMode, onDismiss, onThemeSelected,
                changed, 1
            )
        )
    }
}
