/*
 * Composes a full-width row with two equally weighted buttons and a spacer between them. The first
 * button calls navigationContent with content built from title, and the second calls
 * actionsContent with content built from subtitle and receives enabled. invoke builds the row node
 * directly through the Composer: it creates or reuses the node, sets its policy, locals, key hash
 * and modifier, then emits both children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.joins.RowLayouts.Spacer
import app.compose.joins.RowLayouts.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import composable.ComposableLambdaFactory
import app.support.ResultFactory

class ActionBarLambda(val title: String, val subtitle: String, val navigationContent: () -> Unit, val actionsContent: () -> Unit, val enabled: Boolean) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int): Unit {
    // The row is rebuilt unless the changed bits report unchanged inputs and the composer may
    // skip; skipToGroupEnd then keeps the node already emitted.
    if ((changed and 0xb) != 2 || !composer.skipping) {
      val modifier = Modifier
      val fillModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f)
      val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
      val i = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val modifier2 = androidx.compose.ui.OooO0o0_2.OooO0OO(fillModifier, composer)
      if (composer.applier !is Applier<*>) invalidApplier()
      // startReusableNode pairs with endNode below; the Updater calls and both child emissions sit
      // between them, so the children attach to this row node.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(ComposeUiNode.Constructor)
      } else composer.useNode()
      Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      // The key-hash step runs only for a new node or when the remembered value differs from the
      // current compound key hash.
      if (composer.inserting || composer.rememberedValue() != i) ResultFactory.applyStepsToTarget(i, composer, i, ComposeUiNode.SetCompositeKeyHash)
      Updater<ComposeUiNode>(composer).set(modifier2, ComposeUiNode.SetModifier)
      val rowScope = RowScopeInstance
      // Both buttons get weight 1 with fill true, so they split the width left after the spacer
      // evenly.
      val rowModifier = with(rowScope) { modifier.weight(1.0f, true) }
      val content1 = ComposableLambdaFactory.create(2112897784, NegativeButtonLambda(title), composer)
      ClickableButton(navigationContent, rowModifier, false, null, null, null, null, null, null, content1, composer, 805306368)
      Spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 16f), composer)
      val weightModifier = with(rowScope) { modifier.weight(1.0f, true) }
      val content2 = ComposableLambdaFactory.create(-809953330, ContentSlotLambda2(subtitle, 0), composer)
      ActionButton(actionsContent, weightModifier, false, null, null, null, null, null, null, enabled, 0L, content2, composer, 0, 48, 1532)
      composer.endNode()
    } else composer.skipToGroupEnd()
  }

}
