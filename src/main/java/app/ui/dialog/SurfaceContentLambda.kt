/*
 * Draws a surface whose content is a progress indicator centred in a padded box, run as a
 * composable taking a Composer and change flags. Invoking it builds a content lambda, then passes
 * that lambda to Surface with the stored modifier, shape and colours. The lambda emits the box
 * node by hand: it sets the measure policy, composition locals, key hash and modifier, then places
 * the indicator inside. Both levels skip their work under the same flag test.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import app.compose.joins.loweredCircularProgress as CircularProgressIndicator
import app.compose.joins.loweredSurface as Surface
import app.compose.joins.IndicatorColor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import composable.ComposableLambdaFactory
import app.colors.ColorValue
import app.support.ResultFactory

class SurfaceContentLambda(val modifier: Modifier, val shape: Shape, val containerColor: Color, val contentColor: Color) : Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, changed: Int): Unit {
    // The body runs unless the masked flags equal 2 and the composer is skipping; for example,
    // changed=2 gives 2 and 11 = 2, so the group is skipped, while changed=3 gives 3 and the body
    // runs.
    if ((changed and 0xb) != 2 || !composer.skipping) {
      val content = ComposableLambdaFactory.create(697585978, { composer1: Composer, changed1: Int ->
        if ((changed1 and 0xb) != 2 || !composer1.skipping) {
          val padded = Modifier.padding(12.dp)
          val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          val i = composer1.compoundKeyHash
          val localMap = composer1.currentCompositionLocalMap
          val modifier2 = androidx.compose.ui.OooO0o0_2.OooO0OO(padded, composer1)
          // Node emission needs an Applier, so anything else fails through invalidApplier.
          if (composer1.applier !is Applier<*>) invalidApplier()
          composer1.startReusableNode()
          // A new node is created on first insertion; on recomposition the existing node is
          // reused.
          if (composer1.inserting) {
            composer1.createNode(ComposeUiNode.Constructor)
          } else composer1.useNode()
          Updater<ComposeUiNode>(composer1).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          // The key hash is written only on insertion or when it differs from the remembered one.
          if (composer1.inserting || composer1.rememberedValue() != i) ResultFactory.applyStepsToTarget(i, composer1, i, ComposeUiNode.SetCompositeKeyHash)
          Updater<ComposeUiNode>(composer1).set(modifier2, ComposeUiNode.SetModifier)
          CircularProgressIndicator(androidx.compose.foundation.layout.OooO0o_2.OooOO0(Modifier, 48f), ColorValue.IndicatorColor, 0.0f, 0L, 1, composer1, 48, 12)
          composer1.endNode()
        } else composer1.skipToGroupEnd()
      }, composer)
      // Elevations are passed as zero, and the lambda built above becomes the Surface content.
      Surface(modifier, shape, containerColor, contentColor, 0.0f, 0.0f, null, content, composer, 12582912, 112)
    } else composer.skipToGroupEnd()
  }
}
