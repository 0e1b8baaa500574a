/*
 * Defines composable lambdas for an invalid-device warning: a username placeholder, a backward
 * icon inside a Box, an OK button label, a warning image, and a Column with a warning title and a
 * smaller tip. The two layout lambdas emit their layout node by hand. They open a reusable node,
 * create or reuse it depending on insertion state, then push the measure policy, composition
 * locals, key hash and modifier into it. Children are emitted before endNode. The file-level
 * suppressions allow references that Kotlin would otherwise report as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.login.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaltaren.trading.R.drawable as DrawableIds
import com.jaltaren.trading.R.string as StringIds
import app.base.DrawableRes as BaseDrawableIds
import app.compose.joins.ComposablesKt as ComposerErrors
import androidx.compose.ui.text.font.FontWeight
import app.compose.joins.ImageKt
import app.compose.joins.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.BoxKt as BoxPolicies
import androidx.compose.foundation.layout.RowScope as ButtonContentScope
import layout.ColumnPolicies
import OooOooo.o0ooOoO_2 as LayoutHelpers
import material.IconKt
import app.block.TextKt
import androidx.compose.material3.Typography
import app.compose.joins.TypographyLocals as TypographyKt
import app.compose.joins.LocalTypography
import app.compose.joins.CompositeKeyHashes
import painters.PainterResources
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.compose.joins.TextStyle
import app.compose.joins.copyWith as copy
import androidx.compose.ui.text.style.TextAlign
import app.compose.joins.LabelTextKt as ExtendedTextKt
import androidx.compose.ui.node.ComposeUiNode
import updater.NodeUpdater

object VcWarningComposables {
    @JvmField
    val usernamePlaceholderLambda = ComposableLambda(1692655826, { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // ExtendedText takes one more float argument than TextKt.Text, passed here as 0.0f,
            // and its own trailing mask.
            ExtendedTextKt.ExtendedText(StringResources.stringResource(StringIds.lg_username_placeholder, composer), null, 0L,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 0.0f, composer, 0, 0, 262142)
        }
    }, false)

    @JvmField
    val backwardNavigationLambda = ComposableLambda(-2005636612, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The modifier is materialized against the composer before the node is opened, so it
            // is ready to be set on the node below.
            val modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o(Modifier, 5)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.Companion.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val factory = ComposeUiNode.Companion.Constructor
            // If invalidApplier returns instead of throwing, the NullPointerException still stops
            // the lambda before any node is started.
            if (composer.applier == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            // Emit the box layout node and apply its properties
            composer.startReusableNode()
            // On first composition a new node is built from Constructor. On recomposition the node
            // already at this slot is reused, and the setters below only update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(measurePolicy, composer, ComposeUiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(locals, composer, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written on insertion or when the remembered value differs, so a
            // remembered hash equal to the current one skips the update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(materializedModifier, composer, ComposeUiNode.Companion.SetModifier)
            // The painter lookup sits in its own replaceable group with a fixed key, which keeps
            // its slot aligned across recompositions.
            composer.startReplaceableGroup(1314657081)
            val painter = PainterResources.painterResource(BaseDrawableIds.base_vc_backward, 0, composer)
            composer.endReplaceableGroup()
            IconKt.Icon(painter, null, null, 0L, composer, 56, 12)
            // This closes the startReusableNode above, and the Icon emitted between them becomes
            // the Box's only child.
            composer.endNode()
        }
    }, false)

    @JvmField
    val okButtonLambda = ComposableLambda(-780138580, { _: ButtonContentScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.Text(StringResources.stringResource(StringIds.lg_ok, composer), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val invalidDeviceWarningLambda = ComposableLambda(-1643567507, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The warning image has a null content description, and its modifier comes from
            // OooOOO(Modifier, 80).
            ImageKt.Image(PainterResources.painterResource(DrawableIds.lg_vc_invalidate_device_warning, 0, composer),
                null,
                androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier, 80), null, null, 0.0f, null, composer, 440, 120)
        }
    }, false)

    @JvmField
    val invalidDeviceLambda = ComposableLambda(2010313646, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            // baseModifier is kept so that the spacer below also starts from plain Modifier and
            // takes none of the column's settings.
            val modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(baseModifier, 1.0f)
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val factory = ComposeUiNode.Companion.Constructor
            if (composer.applier == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            // Emit the column layout node and apply its properties
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(measurePolicy, composer, ComposeUiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(locals, composer, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(materializedModifier, composer, ComposeUiNode.Companion.SetModifier)
            // The title builds its own TextStyle. 16 and 0.15 go through intToSp and doubleToSp to
            // give the font size and letter spacing, with Medium weight.
            val warning = StringResources.stringResource(StringIds.lg_invalid_device_warning, composer)
            val textAlign = TextAlign(3)
            val fontWeight = FontWeight.Medium
            val fontSize = LayoutHelpers.intToSp(16)
            val letterSpacing = LayoutHelpers.doubleToSp(0.15)
            TextKt.Text(warning, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                TextStyle(0L, fontSize, fontWeight, null, null, letterSpacing, null, 0, 0L, 16777081), composer, 0, 0, 65022)
            // The value 10 passed to OooO0Oo with plain Modifier sets the gap between the title
            // and the tip.
            LayoutHelpers.Spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(baseModifier, 10), composer)
            val tip = StringResources.stringResource(StringIds.lg_invalid_device_tip, composer)
            // The tip style copies bodyMedium from the current Typography with size 13 from
            // intToSp. The cast throws ClassCastException if LocalTypography holds any other type.
            val tipStyle = TextStyle.copy((composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium, 0L,
                LayoutHelpers.intToSp(13), null, null, 0L, 0L, null, null, 16777213)
            // Both texts pass TextAlign(3), so the title and the tip share alignment and differ
            // only in style.
            TextKt.Text(tip, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                0, null, tipStyle, composer, 0, 0, 65022)
            // This closes the column opened by startReusableNode, after the two texts and the
            // spacer have been emitted as its children.
            composer.endNode()
        }
    }, false)
}
