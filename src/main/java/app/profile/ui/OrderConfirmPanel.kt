/*
 * Draws a title row with a clickable attention icon and, in the same outer box, an info dialog
 * whose visibility follows expandedState. Clicking the icon runs a remembered DropdownToggleAction
 * over that state, and dismissing the dialog runs a remembered StateCallback over the same state.
 * Both paths meet in one MutableState, which the panel reads to show or hide the dialog. Each
 * layout node is built in the same steps, between a startReusableNode and its matching endNode:
 * measure policy, composition locals, key hash, then modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import alignment.Alignments
import androidx.compose.ui.Modifier
import app.base.DrawableRes
import app.block.IconKt
import app.block.TextKt
import app.entityselect.Strings
import app.order.ui.DropdownToggleAction
import composable.ComposableLambdaFactory
import app.ui.dialog.InfoDialog
import callbacks.StateCallback
import app.colors.ColorValue
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import modifiers.ComposeSupport
import outlines.CompositeKeyHashes
import painters.PainterResources
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.watchlist.ui.compositeKeyHash
import shared.ComposerChecks
import androidx.compose.ui.node.ComposeUiNode
import updaters.NodeUpdater

class OrderConfirmPanel(
    val expandedState: MutableState<Boolean>,
    val spacing: Float,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body only when the composer allows skipping and the masked flags equal 2. For
        // changed = 2 the mask gives 2, so the group end is jumped to. For changed = 3 it gives 3,
        // and the panel is composed again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Outer box holding the title row and the tip dialog
            val boxModifier = androidx.compose.foundation.layout.OooO0o_2.OooOOo0(modifier, Alignments.TopEnd)
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.CenterEnd, false)
            // Key hash, locals and materialized modifier are read before the node starts, so they
            // match the box's position in the composition.
            val boxKeyHash = composer.compositeKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(boxModifier, composer)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposerChecks.invalidApplier()
            }
            // Each startReusableNode here is paired with an endNode: the row closes right after
            // the icon, and the box closes last.
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(boxPolicy, composer, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(boxLocals, composer, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                CompositeKeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(boxMaterialized, composer, setModifier)
            // Row with the title text and the attention icon
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.Start, Alignments.CenterVertically, composer, 48)
            val rowKeyHash = composer.compositeKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            if (composer.applier == null) {
                ComposerChecks.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(rowPolicy, composer, setMeasurePolicy)
            NodeUpdater.set(rowLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                CompositeKeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            NodeUpdater.set(rowMaterialized, composer, setModifier)
            TextKt.Text(
                StringResources.stringResource(Strings.order_confirm_place, composer), null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            val attentionIcon = PainterResources.painterResource(DrawableRes.base_vc_attention_line, 0, composer)
            val iconModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                modifier, 4f, 0.0f,
                0.0f, 0.0f, 14
            )
            // The expand callback is created once, while the slot still holds Composer.Empty, and
            // is then returned from the slot on every recomposition, so the icon keeps the same
            // click lambda.
            composer.startReplaceableGroup(-402931580)
            var expandClick = composer.rememberedValue()
            val empty = Composer.Empty
            val state = expandedState
            if (expandClick === empty) {
                expandClick = DropdownToggleAction(state, 1)
                composer.updateRememberedValue(expandClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onExpandClick = expandClick as () -> Unit
            composer.endReplaceableGroup()
            // The icon has no content description; its click runs onExpandClick over the shared
            // state.
            IconKt.Icon(
                attentionIcon, null, ComposeSupport.clickableDefault(7, iconModifier, onExpandClick, false),
                ColorValue.Unspecified, composer, 3128, 0
            )
            // Closes the row, so the dialog below becomes a second child of the box rather than
            // part of the row.
            composer.endNode()
            // Reading state.value here ties this lambda's recomposition to changes of
            // expandedState.
            val expanded = state.value
            // The dismiss callback is remembered the same way in its own group, reusing the same
            // empty sentinel.
            composer.startReplaceableGroup(311709537)
            var dismissClick = composer.rememberedValue()
            if (dismissClick === empty) {
                dismissClick = StateCallback(state, 5)
                composer.updateRememberedValue(dismissClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = dismissClick as () -> Unit
            composer.endReplaceableGroup()
            // spacing reaches the dialog content only through PlaceTipLambda, which
            // rememberComposableLambda keeps under a fixed key.
            InfoDialog(
                expanded, onDismiss, null, 0L, null,
                ComposableLambdaFactory.rememberComposableLambda(636903296, PlaceTipLambda(spacing), composer),
                composer, 196656, 28
            )
            composer.endNode()
        }
    }
}
