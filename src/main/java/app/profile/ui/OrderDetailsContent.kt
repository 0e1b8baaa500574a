/*
 * Renders padded page content as one column: a colour-scheme setting row, the order settings
 * section, and a tip text with an inline link. The colour row's value text comes from
 * visibleState, which must hold a Boolean, and tapping the row runs scrollState. The four show
 * flags, the four toggles and onConfirm pass into OrderSettingsSection. onConfirm is also wrapped
 * in a remembered TradingTipClickListener, so tapping the link in the tip calls it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import alignment.Alignments
import androidx.compose.ui.Modifier
import app.block.ColorLocals
import app.block.TextKt
import app.block.ThemeColors
import app.block.ThemeLocals
import app.block.ThemeScheme
import app.countryinfo.AppSettings
import app.entityselect.Strings
import app.ui.dialog.SettingItem
import com.jaltaren.am.profile.TradeQuoteFlagToggleA
import com.jaltaren.am.profile.TradeQuoteFlagToggleB
import com.jaltaren.am.profile.TradeQuoteFlagToggleC
import com.jaltaren.am.profile.TradeQuoteFlagToggleD
import com.jaltaren.am.profile.TradeQuoteWebLauncher
import decoration.TextDecorations
import draw.Clip
import app.colors.ColorValue
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.PaddingValues
import layout.Spacers
import modifiers.ComposeSupport
import outlines.CompositeKeyHashes
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.watchlist.ui.compositeKeyHash
import shapes.RoundedCorners
import shared.ComposerChecks
import shared.FontWeights
import androidx.compose.ui.text.AnnotatedString
import text.LinkAnnotation
import text.LinkListener
import text.SpanStyle
import text.TextLinkStyles
import androidx.compose.ui.node.ComposeUiNode
import updaters.NodeUpdater

class OrderDetailsContent(
    val scrollState: ColorLambda,
    val showPrice: Boolean,
    val showVolume: Boolean,
    val showChange: Boolean,
    val showTotal: Boolean,
    val priceInfo: TradeQuoteFlagToggleA,
    val quantityInfo: TradeQuoteFlagToggleB,
    val orderInfo: TradeQuoteFlagToggleC,
    val feeInfo: TradeQuoteFlagToggleD,
    val onConfirm: TradeQuoteWebLauncher,
    val visibleState: State<*>,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override operator fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var currentChanged = changed
        // When the caller left the innerPadding bits unset, the composer is asked: 4 is ORed in if
        // the padding changed, 2 if it did not.
        if ((currentChanged and 0xe) == 0) {
            currentChanged =
                currentChanged or if (composer.changed(innerPadding)) 4 else 2
        }
        // Skips only when the masked flags equal 18. With changed = 16 and unchanged padding, the
        // flags become 18 and the body is skipped while the composer allows it. Changed padding
        // gives 20, which masks to 16, so the column is composed again.
        if ((currentChanged and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(modifier, innerPadding)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
            val keyHash = composer.compositeKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, composer)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposerChecks.invalidApplier()
            }
            // Opens the column node, which stays open for every child below until the final
            // endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, composer, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(locals, composer, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(materialized, composer, ComposeUiNode.SetModifier)
            // The same 10f height is used for both spacers, above the colour row and above the
            // settings section.
            val spacerHeight = 10f
            Spacers.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, spacerHeight), composer)
            val colorsTitle = StringResources.stringResource(Strings.colors, composer)
            val colorsValue: String
            // The cast throws if visibleState holds anything but a Boolean. Each branch reads its
            // string in its own keyed group, so switching between true and false swaps groups
            // instead of reusing the other branch's slots.
            if (visibleState.value as Boolean) {
                composer.startReplaceableGroup(-288228425)
                colorsValue = StringResources.stringResource(Strings.rise_red_fall_green, composer)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-288134185)
                colorsValue = StringResources.stringResource(Strings.rise_green_fall_red, composer)
                composer.endReplaceableGroup()
            }
            // 16f pads the colour row and is passed as both numeric arguments of the tip modifier.
            val horizontalPadding = 16f
            val colorsModifier = ComposeSupport.clickable(
                Clip.clip(
                    androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(modifier, horizontalPadding, 0.0f, 2),
                    RoundedCorners.shape(8)
                ), scrollState
            )
            // The value colour comes from the theme colours local and is read again on each
            // composition of this body.
            val valueColor = (composer.consume(ColorLocals.LocalThemeColors) as ThemeColors).valueColor
            SettingItem(colorsTitle, colorsModifier, null, colorsValue, ColorValue(valueColor), composer, 0, 4)
            Spacers.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, spacerHeight), composer)
            // Arguments are passed positionally, so this order (price, volume, change, total, then
            // the four toggles and the launcher) must match OrderSettingsSection's parameters.
            OrderSettingsSection(
                showPrice, showVolume, showChange, showTotal,
                priceInfo, quantityInfo, orderInfo, feeInfo, onConfirm, composer, 0
            )
            val tipModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oO(
                modifier, horizontalPadding, horizontalPadding
            )
            // Tip text with an underlined link that opens the one-click trading page
            composer.startReplaceableGroup(-1948918717)
            // The tip is built as start text, link text and end text in one AnnotatedString,
            // inside nested groups that close in reverse order of opening.
            val builder = AnnotatedString.Builder()
            builder.append(StringResources.stringResource(Strings.one_click_trading_tip_start, composer))
            composer.startReplaceableGroup(-1948914970)
            val tipUrl = AppSettings.oneClickTradingUrl()
            val linkStyles = TextLinkStyles(
                SpanStyle(
                    0L, 0L, FontWeights.emphasized, null,
                    null, null, null, 0L, null, null, null, 0L, TextDecorations.Underline, null, 61435
                ), 14
            )
            composer.startReplaceableGroup(-578868253)
            // The listener is rebuilt when onConfirm differs from the last composition or the slot
            // is empty, so a link click reaches the current launcher.
            val launcherChanged = composer.changed(onConfirm)
            var listener = composer.rememberedValue()
            if (launcherChanged || listener === Composer.Empty) {
                listener = TradingTipClickListener(onConfirm)
                composer.updateRememberedValue(listener)
            }
            val linkListener = listener as LinkListener
            composer.endReplaceableGroup()
            // pushLink returns an index, and the finally block pops it even if reading the link
            // string fails. The span therefore covers only the link text, and the end text
            // appended later stays outside it.
            val linkIndex = builder.pushLink(LinkAnnotation.Url(tipUrl, linkStyles, linkListener))
            try {
                builder.append(StringResources.stringResource(Strings.one_click_trading_tip_link, composer))
            } finally {
                builder.pop(linkIndex)
            }
            composer.endReplaceableGroup()
            builder.append(StringResources.stringResource(Strings.one_click_trading_tip_end, composer))
            val tipText = builder.toAnnotatedString()
            composer.endReplaceableGroup()
            // bodySmall is the base style of the whole tip; the link span adds its emphasized,
            // underlined style on top.
            TextKt.AnnotatedText(
                tipText, tipModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                (composer.consume(ThemeLocals.LocalThemeScheme) as ThemeScheme).bodySmall, composer, 48, 0, 131068
            )
            // Closes the column opened before the first spacer.
            composer.endNode()
        }
    }
}
