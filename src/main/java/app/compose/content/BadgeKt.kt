/*
 * Draws a small rounded text badge chosen by a one-character type code, using explicit Jetpack
 * Compose composer calls with restart groups and changed-bit masks. typeBadge maps the code to one
 * of eight badge functions. Each badge function picks a background and text color from its enabled
 * flag and hands a fixed label to badgeLabel, which emits one layout node with a centered box
 * measure policy and a basic text. Every function keeps 3 changed bits per parameter after a force
 * bit at bit 0. It skips its body when all slots read unchanged and the composer is skipping, and
 * it registers a restart lambda that replays the call.
 */
package app.compose.content

import alignment.AlignmentHolder
import androidx.compose.foundation.OooO00o_2
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import app.banner.isDarkTheme
import app.ui.text.DeepLink
import box.BoxMeasurePolicyFactory
import chart.ChartStyleDefaults
import app.colors.ColorValue
import font.FontWeights
import keyhash.KeyHashUpdater
import node.ComposeFactoryHolder
import palette.ArgbColors
import platform.ScopeMarker
import androidx.compose.runtime.Composer
import shape.CornerShapes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import updater.ComposeLayoutHelper
import app.compose.joins.block
import app.compose.joins.currentCompositionLocalMap
import app.compose.joins.end
import app.compose.joins.invoke
import app.compose.joins.isDefaultsInvalid
import app.compose.joins.isSkipping
import app.compose.joins.toSp
import app.compose.content.ComposableLambda1 as EtfBadgeLambda
import app.compose.content.ComposableLambda2 as EquityBadgeLambda
import app.compose.content.ComposableLambda3 as FxBadgeLambda
import app.compose.content.ComposableLambda4 as LmeBadgeLambda
import app.compose.content.ComposableLambda5 as FuturesBadgeLambda
import app.compose.content.ComposableLambda6 as OptionBadgeLambda
import app.compose.content.ComposableLambda7 as SpBadgeLambda
import app.compose.content.TextContentLambda as BadgeLabelLambda

object BadgeKt {

    init {
        ArgbColors.color(4285088291L)
    }

    // region typeBadge - 主入口函数
    @JvmStatic
    fun typeBadge(
        type: Char,
        modifier: Modifier,
        enabled: Boolean,
        selected: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // This opens the restart group for the call; every path below, the skip path included,
        // reaches endRestartGroup, which keeps the group balanced.
        val composerImpl = composer.startRestartGroup(1524392383)
        // Bits 1-3 hold the type slot; when the caller left it 0, changed(type) decides 4
        // (differs) or 2 (same). The modifier slot, bits 4-6, is set to 0x30 without any
        // comparison, so under the skip mask it always reads as 16 (same).
        var dirty = (if ((changed and 0xe) == 0) (if (composerImpl.changed(type)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x380) == 0) {
            // Enabled sits in slot 2 (0x380). When bit 4 of defaults marks it as defaulted, no
            // comparison is made and 128 (same) is written; otherwise changed(enabled) yields 256
            // or 128.
            dirty = dirty or if ((defaults and 4) == 0 && composerImpl.changed(enabled)) 256 else 128
        }
        // Bit 8 of defaults marks selected as defaulted. Its slot, bits 10-12, then gets 0xc00,
        // which the skip mask reads as 1024 (same), as if it had been compared.
        val selectedDefault = defaults and 8
        if (selectedDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.changed(selected)) 2048 else 1024
        }

        var currentEnabled = enabled
        var currentSelected = selected
        val currentModifier: Modifier
        // The mask 0x16db keeps bit 0 plus the low and high bit of each of the four slots. 1170 is
        // 2 + 16 + 128 + 1024, the value when every slot reads same and the force bit is clear, so
        // the body is skipped only then, and only if the composer allows skipping.
        if ((dirty and 0x16db) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            currentModifier = modifier
        } else {
            // Defaults are resolved inside a startDefaults/endDefaults group, and the branch below
            // either skips that group or recomputes the defaulted values.
            composerImpl.startDefaults()
            // Bit 0 of changed is the force flag. When it is set and the defaults are still valid,
            // the defaults group is skipped and the passed values are kept, and a defaulted
            // enabled has its slot cleared to 0.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                currentModifier = modifier
            } else {
                currentModifier = Modifier
                // A defaulted enabled takes its value from isDarkTheme(), read during this
                // composition, and its slot bits are cleared because the value was never compared.
                if ((defaults and 4) != 0) {
                    @Suppress("UNUSED_VARIABLE")
                    val chartStyles = ChartStyleDefaults.styles
                    currentEnabled = isDarkTheme()
                    dirty = dirty and 0x380.inv()
                }
                // A defaulted selected becomes false.
                if (selectedDefault != 0) {
                    currentSelected = false
                }
            }
            composerImpl.endDefaults()

            // Re-pack the dirty bits for the (enabled, modifier, selected) parameter order of the badges
            val badgeChanged = (dirty shr 3 and 0x380) or ((dirty shr 6 and 0xe) or (dirty and 0x70))
            // Each type code gets its own replaceable group key, so switching codes replaces the
            // badge subtree rather than reusing the old one's slots. 'E' and 'W' share
            // equityBadge, and 'T' and 'V' share etfBadge.
            when {
                type == 'E' || type == 'W' -> {
                    composerImpl.startReplaceableGroup(-984742775)
                    equityBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                type == 'T' || type == 'V' -> {
                    composerImpl.startReplaceableGroup(-984736794)
                    etfBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                type == 'X' -> {
                    composerImpl.startReplaceableGroup(-984731576)
                    fxBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                type == 'F' -> {
                    composerImpl.startReplaceableGroup(-984726231)
                    futuresBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                type == 'L' -> {
                    composerImpl.startReplaceableGroup(-984720986)
                    lmeBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                type == 'S' -> {
                    composerImpl.startReplaceableGroup(-984715702)
                    spBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                type == 'O' -> {
                    composerImpl.startReplaceableGroup(-984710294)
                    optionBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                type == 'C' -> {
                    composerImpl.startReplaceableGroup(-984705018)
                    cfdBadge(currentEnabled, currentModifier, currentSelected, composerImpl, badgeChanged)
                    composerImpl.end(false)
                }
                else -> {
                    // Any other code opens and closes an empty group, so nothing is drawn but the
                    // group sequence stays consistent across codes.
                    composerImpl.startReplaceableGroup(-460951680)
                    composerImpl.end(false)
                }
            }
        }
        // endRestartGroup returns null when there is no scope to restart, and in that case no
        // replay lambda is stored.
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        // The replay captures the resolved enabled, selected and modifier, together with the
        // original changed and defaults bits.
        scope.block = BadgeContentLambda(type, currentModifier, currentEnabled, currentSelected, changed, defaults)
    }
    // endregion

    // region cfdBadge
    @JvmStatic
    fun cfdBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This has the same skeleton as the other seven badge functions; only this group key, the
        // two color pairs and the label CFD differ.
        val composerImpl = composer.startRestartGroup(710879262)
        // Slots follow the parameter order: enabled in bits 1-3 (0xe), modifier in bits 4-6 (0x70)
        // and selected in bits 7-9 (0x380). A slot the caller already filled is kept, and an empty
        // one is set by changed() to same (2, 16, 128) or differs (4, 32, 256).
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        // 0x2db masks bit 0 and the low and high bit of all three slots. Since 146 = 2 + 16 + 128,
        // the body is skipped only when every argument compared as same, no force flag is set and
        // the composer is skipping.
        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // enabled picks the pair: a fixed background with ColorValue.white text, or else
            // another fixed background and text color from ArgbColors.
            val (bg, content) = if (enabled) {
                ArgbColors.color(4285491743L) to ColorValue.white
            } else {
                ArgbColors.color(4294966747L) to ArgbColors.color(4292265342L)
            }
            // Shifting by 6 moves modifier from 0x70 to 0x1c00 and selected from 0x380 to 0xe000,
            // which are badgeLabel's slots 3 and 4. The 6 puts the literal text slot at a value
            // that reads as same under badgeLabel's mask. Both color slots stay 0, so badgeLabel
            // compares them itself. Example: dirty 2 + 16 + 256 gives 1024 + 16384 + 6 = 17414.
            val shifted = dirty shl 6
            // selected is passed as badgeLabel's enabled argument.
            badgeLabel("CFD", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        // The replay lambda is built from the original changed value, not from dirty.
        scope.block = CfdBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region equityBadge
    @JvmStatic
    fun equityBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This follows the same flow as cfdBadge with the label EQ, and it is reached for type
        // codes 'E' and 'W'.
        val composerImpl = composer.startRestartGroup(-886803786)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val (bg, content) = if (enabled) {
                ArgbColors.color(4279708026L) to ColorValue.white
            } else {
                ArgbColors.color(4292930047L) to ArgbColors.color(4278207444L)
            }
            val shifted = dirty shl 6
            badgeLabel("EQ", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        // EquityBadgeLambda is ComposableLambda2 imported under that alias.
        scope.block = EquityBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region futuresBadge
    @JvmStatic
    fun futuresBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This follows the same flow as cfdBadge with the label FUT, and it is reached for type
        // code 'F'.
        val composerImpl = composer.startRestartGroup(-1988950348)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val (bg, content) = if (enabled) {
                ArgbColors.color(4284820241L) to ColorValue.white
            } else {
                ArgbColors.color(4294896862L) to ArgbColors.color(4294279714L)
            }
            val shifted = dirty shl 6
            badgeLabel("FUT", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        scope.block = FuturesBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region fxBadge
    @JvmStatic
    fun fxBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This follows the same flow as cfdBadge with the label FX, and it is reached for type
        // code 'X'.
        val composerImpl = composer.startRestartGroup(-691865095)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val (bg, content) = if (enabled) {
                ArgbColors.color(4281403221L) to ColorValue.white
            } else {
                ArgbColors.color(4294174207L) to ArgbColors.color(4289352950L)
            }
            val shifted = dirty shl 6
            badgeLabel("FX", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        scope.block = FxBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region lmeBadge
    @JvmStatic
    fun lmeBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This follows the same flow as cfdBadge with the label LME, and it is reached for type
        // code 'L'.
        val composerImpl = composer.startRestartGroup(-1401683135)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val (bg, content) = if (enabled) {
                ArgbColors.color(4282465597L) to ColorValue.white
            } else {
                ArgbColors.color(4293519849L) to ArgbColors.color(4288059813L)
            }
            val shifted = dirty shl 6
            badgeLabel("LME", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        scope.block = LmeBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region etfBadge
    @JvmStatic
    fun etfBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This follows the same flow as cfdBadge with the label ETF, and it is reached for type
        // codes 'T' and 'V'.
        val composerImpl = composer.startRestartGroup(1175964244)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val (bg, content) = if (enabled) {
                ArgbColors.color(4282515970L) to ColorValue.white
            } else {
                ArgbColors.color(4294959842L) to ArgbColors.color(4290455335L)
            }
            val shifted = dirty shl 6
            badgeLabel("ETF", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        // EtfBadgeLambda is ComposableLambda1 imported under that alias.
        scope.block = EtfBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region optionBadge
    @JvmStatic
    fun optionBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This follows the same flow as cfdBadge with the label OPT, and it is reached for type
        // code 'O'.
        val composerImpl = composer.startRestartGroup(616552155)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val (bg, content) = if (enabled) {
                ArgbColors.color(4279648524L) to ColorValue.white
            } else {
                ArgbColors.color(4293525476L) to ArgbColors.color(4280655118L)
            }
            val shifted = dirty shl 6
            badgeLabel("OPT", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        scope.block = OptionBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region spBadge
    @JvmStatic
    fun spBadge(
        enabled: Boolean, modifier: Modifier, selected: Boolean,
        composer: Composer, changed: Int
    ) {
        // This follows the same flow as cfdBadge with the label SP, and it is reached for type
        // code 'S'.
        val composerImpl = composer.startRestartGroup(507414685)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(enabled)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(selected)) 256 else 128

        if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val (bg, content) = if (enabled) {
                ArgbColors.color(4283374877L) to ColorValue.white
            } else {
                ArgbColors.color(4294830571L) to ArgbColors.color(4294400103L)
            }
            val shifted = dirty shl 6
            badgeLabel("SP", content, bg, modifier, selected, composerImpl, (shifted and 0x1c00) or 6 or (shifted and 0xe000))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        scope.block = SpBadgeLambda(enabled, modifier, selected, changed)
    }
    // endregion

    // region badgeLabel
    @JvmStatic
    fun badgeLabel(
        text: String, textColor: androidx.compose.ui.graphics.Color, bgColor: androidx.compose.ui.graphics.Color,
        modifier: Modifier, enabled: Boolean, composer: Composer, changed: Int
    ) {
        // Unlike the badge functions, this one emits a layout node. Its five parameter slots run
        // text, textColor, bgColor, modifier and enabled, from 0xe through 0xe000.
        val composerImpl = composer.startRestartGroup(1463558622)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or if (composerImpl.changed(textColor)) 32 else 16
        if ((changed and 0x380) == 0) dirty = dirty or if (composerImpl.changed(bgColor)) 256 else 128
        if ((changed and 0x1c00) == 0) dirty = dirty or if (composerImpl.changed(modifier)) 2048 else 1024
        if ((changed and 0xe000) == 0) dirty = dirty or if (composerImpl.changed(enabled)) 16384 else 8192

        // 9362 = 2 + 16 + 128 + 1024 + 8192, which means every slot reads same and bit 0 is clear
        // under 0xb6db, with the composer skipping.
        if ((dirty and 0xb6db) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The modifier is first wrapped with bgColor and CornerShapes.rounded(2) through
            // OooO00o_2.OooO0O0. enabled then sends it to OooO0o_2.OooOO0O with 32 and 20, and
            // otherwise to OooO0o_2.OooOOO with 22.
            val bgModWithSize = if (enabled)
                OooO0o_2.OooOO0O(OooO00o_2.OooO0O0(modifier, bgColor, CornerShapes.rounded(2)), 32, 20)
            else
                OooO0o_2.OooOOO(OooO00o_2.OooO0O0(modifier, bgColor, CornerShapes.rounded(2)), 22)
            // The text size is 12 or 10 depending on enabled, converted with the Density read from
            // the ScopeMarker.localDensity composition local.
            val textSizeSp = (composerImpl.consume(ScopeMarker.localDensity) as Density).toSp(if (enabled) 12 else 10)
            val fontWeight = FontWeights.labelWeight
            // Only textColor, textSizeSp and FontWeights.labelWeight come from this call; the
            // other positional arguments are fixed.
            val textStyle = TextStyle(textColor, textSizeSp, null, null, fontWeight, 0L, null, 0, 0L, 16777180)
            // Children of the node are placed with the AlignmentHolder.Defaults.center alignment.
            val boxMeasure = BoxMeasurePolicyFactory.create(AlignmentHolder.Defaults.center, false)
            // The compound key hash and the current composition local map are read before the node
            // is opened, because both are written into it below.
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val parentCompositeKey = composerImpl.currentCompositionLocalMap()
            // The value stored by setModifier further down is the result of OooO0o0_2.OooO0OO, not
            // bgModWithSize itself.
            val mod2 = OooO0o0_2.OooO0OO(bgModWithSize, composerImpl)
            val nodeConstructor = ComposeFactoryHolder.ComposeFactories.constructor
            // The order is startReusableNode, then createNode on first insertion or useNode on
            // recomposition, then the four setters, then end(true); the setters apply to this node
            // only while it is current.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()
            ComposeLayoutHelper.set(boxMeasure, composerImpl, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
            ComposeLayoutHelper.set(parentCompositeKey, composerImpl, ComposeFactoryHolder.ComposeFactories.setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
            // The key hash is written on insertion or when the remembered value differs from the
            // current hash; otherwise the update is skipped.
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                KeyHashUpdater.apply(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            ComposeLayoutHelper.set(mod2, composerImpl, ComposeFactoryHolder.ComposeFactories.setModifier)
            // Only the text slot of dirty is forwarded as basicText's first slot; the other
            // changed and default bits passed here are fixed.
            DeepLink.basicText(text, null, textStyle, { }, 1, false, 1, 0,
                null, composerImpl, (dirty and 0xe) or 0x1b6c00, 386)
            // This closes the node opened by startReusableNode, the counterpart of the end(false)
            // calls that close the groups in typeBadge.
            composerImpl.end(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope == null) return
        // Colors are stored in the replay lambda as the Long form of their packed Color.value.
        scope.block = BadgeLabelLambda(text, textColor.value.toLong(), bgColor.value.toLong(), modifier, enabled, changed)
    }
    // endregion
}
