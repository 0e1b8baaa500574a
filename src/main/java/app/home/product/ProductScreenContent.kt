/*
 * Lays out the product screen body inside the given padding: when useLazyList is not true it shows
 * a centered dotted loader in a full-size box, and otherwise a LazyColumn of products built by
 * ProductListContent. The box node is emitted by hand. The code creates or reuses the layout node
 * and sets its measure policy, locals, key hash and modifier in turn, then composes the loader
 * inside it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.home.product

import androidx.compose.ui.Alignment as AlignmentHolder
import app.compose.joins.PaddingKt
import app.compose.joins.padding
import app.compose.joins.SizeKt
import app.compose.joins.fillMaxSize
import app.compose.joins.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import app.home.bean.ProductItem
import app.compose.joins.DottedAnimationKt
import com.jaltaren.am.home.product.ProductItemClickRef
import app.compose.joins.ComposablesKt
import app.compose.joins.CompositeKeyHashUpdater
import kotlin.jvm.internal.Lambda
import box.BoxMeasurePolicyFactory
import androidx.compose.foundation.layout.PaddingValues
import app.compose.joins.LazyDslKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode as ComposeNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import updater.ComposeLayoutHelper

class ProductScreenContent(
  val useLazyList: Boolean?,
  val products: List<ProductItem>,
  val callbacks: ProductItemClickRef,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
  override fun invoke(
    innerPadding: PaddingValues,
    composer: Composer,
    changed: Int,
  ) {
    var dirty: Int = changed
    // The padding is compared only when the caller left these bits clear. For example, changed 0
    // with equal padding gives dirty 2.
    if (changed and 14 == 0) {
      dirty = changed or if (composer.changed(value = innerPadding)) 4 else 2
    }
    // 91 masks bits 1, 2, 8, 16 and 64. Dirty 18 means the padding is unchanged, so the composer
    // may skip, while dirty 2 or 6 always composes.
    if (dirty and 91 != 18 || !composer.skipping) {
      // A null useLazyList takes this branch too, just like false.
      if (useLazyList != true) {
        composer.startReplaceableGroup(1267410160)
        val modifier: Modifier = PaddingKt.padding(
          SizeKt.fillMaxSize(Modifier.Companion),
          innerPadding,
        )
        // Box layout node holding the loading animation.
        val measurePolicy: MeasurePolicy = BoxMeasurePolicyFactory.create(AlignmentHolder.Companion.Center, false)
        val currentCompositeKeyHash: Int = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = OooO0o0_2.OooO0OO(modifier, composer)
        if (composer.applier == null) {
          ComposablesKt.invalidApplier()
        } else {
          composer.startReusableNode()
          // A new node is created while inserting, and the existing node is reused on
          // recomposition.
          if (composer.inserting) {
            composer.createNode(ComposeNode.Constructor)
          } else {
            composer.useNode()
          }
          ComposeLayoutHelper.set(measurePolicy, composer, ComposeNode.SetMeasurePolicy)
          ComposeLayoutHelper.set(localMap, composer, ComposeNode.SetResolvedCompositionLocals)
          // The key hash is written for new nodes, or when the remembered value differs from the
          // current compound key hash.
          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            CompositeKeyHashUpdater.update(
              currentCompositeKeyHash,
              composer,
              currentCompositeKeyHash,
              ComposeNode.SetCompositeKeyHash,
            )
          }
          ComposeLayoutHelper.set(materialized, composer, ComposeNode.SetModifier)
          DottedAnimationKt.dottedLoader(null, 0L, null, composer, 0, 7)
          composer.endNode()
          composer.endReplaceableGroup()
        }
      } else {
        // Distinct group keys keep the loader branch and the list branch from being matched
        // against each other when useLazyList flips.
        composer.startReplaceableGroup(1266968751)
        LazyDslKt.LazyColumn(
          PaddingKt.padding(
            SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
            innerPadding,
          ),
          null,
          null,
          false,
          null,
          null,
          null,
          false,
          ProductListContent(products = products, callbacks = callbacks),
          composer,
          0,
          254,
        )
        composer.endReplaceableGroup()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
