/*
 * Fills the theme picker scaffold's body with a column holding a row of two ThemeOption tiles, a
 * separator, and a full-width row with a label and a Switch. themeMode decides which control is
 * marked: 0 the light tile, 1 the dark tile, 2 the switch. Any other value, such as 3, marks none.
 * Each choice gets its own action object built from onThemeSelected and kept in composition under
 * its own replaceable group. It is rebuilt when onThemeSelected changes, and for the switch also
 * when the system dark flag changes. Nodes nest strictly: the options row closes before the
 * separator, then the system row and the column close last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import app.compose.joins.RowLayouts.Spacer
import app.compose.joins.RowLayouts.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.compose.joins.RowLayouts.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import app.block.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.images.painterResource
import app.strings.stringResource
import androidx.compose.ui.unit.dp
import app.banner.isDarkTheme
import app.entityselect.Drawables
import app.entityselect.Strings
import app.support.FollowSystemAction
import app.ui.dialog.o000OOo_2.ScrollbarThumb as Scrollbar
import app.ui.dialog.Switch
import app.ui.view.DarkThemeSelectAction
import app.ui.view.LightThemeSelectAction
import kotlin.jvm.internal.Lambda

/**
 * Scaffold content of the theme picker: light / dark option pair, a separator and a
 * "follow system" row with a switch.
 */
class ThemeSelectorContent(
    val themeMode: Int,
    val onThemeSelected: (Int) -> Unit,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed

        // The padding slot is filled only when the caller left it 0, with 4 for changed and 2 for
        // same.
        if ((changed and 0x0000000E) == 0) {
            changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // skip only when the padding is unchanged and the composer allows skipping
        if ((changed and 0x0000005B) != 18 || !composer.skipping) {
            val f = 30.dp
            val f2 = 15.dp
            val columnModifier = Modifier.padding(innerPadding)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            // This applier check runs before each node is opened, so a composer with any other
            // applier ends in invalidApplier before a node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is applied only on insertion or when the remembered hash differs; the
            // two rows below repeat this step.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
            Spacer(Modifier.height(f), composer)

            // The options row has no modifier and stays open through the dark tile, so both tiles
            // and the 15.dp spacer between them sit side by side in it.
            val optionsPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val optionsKeyHash = composer.compoundKeyHash
            val optionsLocals = composer.currentCompositionLocalMap
            val optionsMaterialized = composer.materialize(Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(optionsPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(optionsLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != optionsKeyHash) {
                composer.updateRememberedValue(optionsKeyHash)
                composer.apply(optionsKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(optionsMaterialized, ComposeUiNode.SetModifier)

            val mode = themeMode
            val lightSelected = mode == 0
            val lightLabel = stringResource(Strings.theme_light, composer)
            val lightIcon = painterResource(Drawables.ic_theme_light, 0, composer)
            composer.startReplaceableGroup(1796584572)
            val onSelected = onThemeSelected
            // The light action depends only on onSelected. It is rebuilt on the first pass or when
            // that reference changes; otherwise the remembered instance is reused.
            val lightInvalid = composer.changed(onSelected)
            var lightAction = composer.rememberedValue()
            if (lightInvalid || lightAction == Composer.Empty) {
                lightAction = LightThemeSelectAction(onSelected, 7)
                composer.updateRememberedValue(lightAction)
            }
            composer.endReplaceableGroup()
            // 0x200 falls in ThemeOption's icon slot and leaves its onClick slot 0, so ThemeOption
            // asks the composer itself whether the action changed.
            ThemeOption(lightSelected, lightLabel, lightIcon, lightAction as () -> Unit, composer, 0x200)
            Spacer(Modifier.width(f2), composer)

            val darkSelected = mode == 1
            val darkLabel = stringResource(Strings.theme_dark, composer)
            val darkIcon = painterResource(Drawables.ic_theme_dark, 0, composer)
            composer.startReplaceableGroup(1796597883)
            // The dark tile uses its own group key, so its remembered action is stored apart from
            // the light one even though both depend only on onSelected.
            val darkInvalid = composer.changed(onSelected)
            var darkAction = composer.rememberedValue()
            if (darkInvalid || darkAction == Composer.Empty) {
                darkAction = DarkThemeSelectAction(onSelected, 6)
                composer.updateRememberedValue(darkAction)
            }
            composer.endReplaceableGroup()
            ThemeOption(darkSelected, darkLabel, darkIcon, darkAction as () -> Unit, composer, 0x200)
            // This closes the options row; the outer column stays open for the separator and the
            // system row.
            composer.endNode()

            Spacer(Modifier.height(f), composer)
            Scrollbar(0.0f, 384, 3, 0L, null, composer)

            // Full width with 16.dp side padding, and SpaceEvenly in the policy below spreads the
            // label and the switch across that width.
            val systemRowModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
            val systemRowPolicy = rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.CenterVertically, composer, 54)
            val systemRowKeyHash = composer.compoundKeyHash
            val systemRowLocals = composer.currentCompositionLocalMap
            val systemRowMaterialized = composer.materialize(systemRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(systemRowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(systemRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != systemRowKeyHash) {
                composer.updateRememberedValue(systemRowKeyHash)
                composer.apply(systemRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(systemRowMaterialized, ComposeUiNode.SetModifier)

            // The dark flag is read on every pass and then checked with composer.changed below. A
            // flip therefore gives the switch a new FollowSystemAction carrying the new value.
            val systemDark = isDarkTheme()
            val followSystemLabel = stringResource(Strings.follow_system, composer)
            Text(
                followSystemLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            val systemSelected = mode == 2
            composer.startReplaceableGroup(1796622140)
            // The non-short-circuit or makes both changed calls run on every pass, so the
            // composer's recorded values stay in step even when onSelected already changed.
            val systemInvalid = composer.changed(onSelected) or composer.changed(systemDark)
            var systemAction = composer.rememberedValue()
            if (systemInvalid || systemAction == Composer.Empty) {
                systemAction = FollowSystemAction(2, onSelected, systemDark)
                composer.updateRememberedValue(systemAction)
            }
            composer.endReplaceableGroup()
            // The switch is on only when themeMode is 2; toggling it calls the remembered
            // FollowSystemAction.
            Switch(systemSelected, systemAction as (Boolean) -> Unit, null, null, false, null, null, composer, 0, 124)
            // The first endNode closes the system row and the second closes the outer column
            // opened at the top of this branch.
            composer.endNode()
            composer.endNode()
        } else {
            // With nothing changed, the whole column subtree is left as it was.
            composer.skipToGroupEnd()
        }
    }
}
