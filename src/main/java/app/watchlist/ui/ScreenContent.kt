/*
 * Lays out screen content as a column positioned by constraint references. The header reference
 * and a remembered constraint block, built from the footer reference and the elevation, place the
 * column, which is then padded with the modifier field. The column node is emitted by hand: it is
 * created on insert and reused otherwise. It receives its measure policy, composition locals, key
 * hash and modifier before the colors lambda is composed into it as the column's content.
 */
package app.watchlist.ui

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import androidx.compose.runtime.internal.ComposableLambda
import composables.ComposeErrorHelper
import constraints.ContentSlot
import constraints.LayoutScope
import foundation.InstrumentTicks
import foundation.ItemActions
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import layout.ColumnLayouts
import layout.ScreenDefaults
import node.ComposeFactoryHolder
import nodeupdate.KeyHashUpdates
import androidx.compose.runtime.Composer
import app.compose.joins.ComposerEmpty
import app.compose.joins.constrainAs
import app.compose.joins.currentLocalMap
import app.compose.joins.isInserting
import app.compose.joins.isSkipping
import updater.ComposeLayoutHelper

class ScreenContent(
    val source: LayoutScope,
    val header: ContentSlot,
    val footer: ContentSlot,
    val elevation: Float,
    val modifier: ItemActions,
    val colors: ComposableLambda
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.isSkipping()) {
            val baseModifier: Modifier = Modifier
            composer.startReplaceableGroup(854089493)
            val footerRef = this.footer
            // The constraint block is rebuilt only when the footer reference instance, SpacingDp
            // or the elevation changed, or when nothing is remembered yet.
            val invalid = (composer.changedInstance(footerRef) or composer.changed(SpacingDp)) or composer.changed(this.elevation)
            var constrainBlock = composer.rememberedValue()
            if (invalid || constrainBlock == Composer.Companion.ComposerEmpty) {
                constrainBlock = ConstraintBlock(footerRef, this.elevation)
                composer.updateRememberedValue(constrainBlock)
            }
            val constrainAction = constrainBlock as (Any?) -> Unit
            composer.endReplaceableGroup()
            val headerRef = this.header
            val paddedModifier = InstrumentTicks.padding(source.constrainAs(baseModifier, headerRef, constrainAction), this.modifier)
            // Children stack from the top and are aligned to the start edge.
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(Alignment.top, AlignmentHolder.Arrangement.start, composer, 6)
            val compoundKeyHash = composer.currentCompoundKeyHash()
            val localMap = composer.currentLocalMap()
            val materialized = OooO0o0_2.OooO0OO(paddedModifier, composer)
            val nodeFactory = ComposeFactoryHolder.ComposeFactories.nodeFactory
            // Calls the error helper when the composer has no applier, before any node is emitted.
            if (composer.applier() == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // Emit the column node, then apply its measure policy, locals, key hash and modifier.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.set(columnPolicy, composer, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
            ComposeLayoutHelper.set(localMap, composer, ComposeFactoryHolder.ComposeFactories.setCompositionLocals)
            val setKeyHash = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
            // The key hash is written on insert or when the stored value differs from the current
            // hash, so an unchanged hash costs no write.
            if (composer.isInserting() || composer.rememberedValue() != compoundKeyHash) {
                KeyHashUpdates.update(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            ComposeLayoutHelper.set(materialized, composer, ComposeFactoryHolder.ComposeFactories.setModifier)
            val columnScope = ScreenDefaults
            val changedFlags = 6
            // The content runs after all setters and before endNode, so its children are emitted
            // inside this column node.
            colors.invoke(columnScope, composer, changedFlags)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
