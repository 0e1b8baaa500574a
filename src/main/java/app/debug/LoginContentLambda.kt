/*
 * Fills a padded content slot from the captured view model. When the user is not logged in, it
 * lays out a full-size box that centres a "Please Login First" text. Otherwise it lays out a
 * full-size column holding PmpStateList, a dashed divider and PmpHeaderSection. Each branch emits
 * its layout node by hand against the Composer in a fixed order: open a replaceable group, create
 * or reuse the node, set the measure policy, composition locals, key hash and modifier, emit the
 * children, then close the node and the group. When the padding is unchanged and the composer
 * allows skipping, the whole body is skipped.
 */
package app.debug

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.global.GlobalValue
import app.compose.joins.CompositeKeyHashUpdater as KeyHashUpdater
import app.compose.joins.getApplier
import app.compose.joins.getCurrentCompositeKeyHash
import app.compose.joins.getCurrentCompositionLocalMap
import app.compose.joins.getInserting
import app.compose.joins.getSkipping
import app.ui.dialog.DashedBorder
import app.ui.dialog.NovaText
import app.compose.joins.ComposablesKt as ComposeErrorHelper
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import box.BoxMeasurePolicyFactory
import app.compose.joins.ColumnKt as ColumnScopeFactory
import layout.LayoutModifiers
import androidx.compose.foundation.layout.PaddingValues
import node.ComposeFactoryHolder
import androidx.compose.runtime.Composer
import updater.ComposeLayoutHelper

class LoginContentLambda(
    private val state: PmpViewModel,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        innerPadding: PaddingValues,
        p1: Composer,
        p2: Int,
    ): Unit {
        val padding = innerPadding
        val it = p1
        // Bits 1 to 3 of p2 carry the padding's change state. If none of them is set, the code
        // asks the composer and ORs in 4 for changed or 2 for unchanged; for example, p2 = 0 with
        // the same padding as last time gives flags = 2.
        val flags = p2 or (if (p2 and 14 == 0) (if (it.changed(padding)) 4 else 2) or p2 else p2)
        // Skipping needs the masked flags to equal exactly 18. For example, p2 = 18 keeps flags =
        // 18, and 18 and 91 = 18, xor 18 = 0, so a skipping composer takes the else branch. Flags
        // = 2 gives 2 xor 18 = 16, so the body is recomposed.
        if ((flags and 91 xor 18) != 0 || !it.getSkipping()) {
            // Login state is read from GlobalValue on every recomposition, and the two branches
            // open groups with different keys, so the slots of one branch are not reused for the
            // other.
            if (!GlobalValue.instance.isLoggedIn()) {
                it.startReplaceableGroup(-948310391)
                val columModifier = Modifier.fillMaxSize().padding(padding)
                val maybeBoxMeasurePolicy = BoxMeasurePolicyFactory.create(
                    Alignment.Center, false
                )
                val currentCompositeKeyHash = it.getCurrentCompositeKeyHash()
                val localMap = it.getCurrentCompositionLocalMap()
                val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(columModifier, it)
                val constructor = ComposeFactoryHolder.ComposeFactories.nodeFactory
                // The applier is checked before any node is touched; a missing one is handed to
                // ComposeErrorHelper.invalidApplier.
                if (it.getApplier() == null) {
                    ComposeErrorHelper.invalidApplier()
                }
                it.startReusableNode()
                // On first composition the node is built from nodeFactory; on later passes the
                // existing node at this position is reused, and the setters below run in both
                // cases.
                if (it.getInserting()) {
                    it.createNode(constructor)
                } else {
                    it.useNode()
                }
                ComposeLayoutHelper.set(maybeBoxMeasurePolicy, it, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
                ComposeLayoutHelper.set(localMap, it, ComposeFactoryHolder.ComposeFactories.setCompositionLocalMap)
                val keyHashSetter = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from the current hash, so an unchanged hash is not written again on
                // every recomposition.
                if (it.getInserting() || it.rememberedValue() != currentCompositeKeyHash) {
                    KeyHashUpdater.update(
                        currentCompositeKeyHash,
                        it,
                        currentCompositeKeyHash,
                        keyHashSetter
                    )
                }
                // The value returned by OooO0o0_2.OooO0OO for the padded modifier is stored on the
                // node last, after the measure policy, the locals and the key hash.
                ComposeLayoutHelper.set(materialized, it, ComposeFactoryHolder.ComposeFactories.setModifier)
                NovaText(
                    "Please Login First",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    0.7f,
                    it,
                    6,
                    0,
                    131070
                )
                // endNode closes the node opened by startReusableNode before endReplaceableGroup
                // closes the outer group; dropping or swapping either leaves the composer's group
                // nesting unbalanced.
                it.endNode()
                it.endReplaceableGroup()
            } else {
                it.startReplaceableGroup(-948991771)
                val columnModifier = Modifier.fillMaxSize().padding(padding)
                val columnLayout = ColumnScopeFactory.columnMeasurePolicy(
                    Arrangement.Top,
                    Alignment.CenterHorizontally,
                    it,
                    0
                )
                val currentCompositeKeyHash2 = it.getCurrentCompositeKeyHash()
                val localMap2 = it.getCurrentCompositionLocalMap()
                val materialized2 = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, it)
                val constructor2 = ComposeFactoryHolder.ComposeFactories.nodeFactory
                if (it.getApplier() == null) {
                    ComposeErrorHelper.invalidApplier()
                }
                it.startReusableNode()
                if (it.getInserting()) {
                    it.createNode(constructor2)
                } else {
                    it.useNode()
                }
                ComposeLayoutHelper.set(columnLayout, it, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
                ComposeLayoutHelper.set(localMap2, it, ComposeFactoryHolder.ComposeFactories.setCompositionLocalMap)
                val keyHashSetter2 = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
                // This is the same hash guard as in the logged-out branch, applied to the column
                // node.
                if (it.getInserting() || it.rememberedValue() != currentCompositeKeyHash2) {
                    KeyHashUpdater.update(
                        currentCompositeKeyHash2,
                        it,
                        currentCompositeKeyHash2,
                        keyHashSetter2
                    )
                }
                ComposeLayoutHelper.set(materialized2, it, ComposeFactoryHolder.ComposeFactories.setModifier)
                // The state list gets 16 dp of padding at the start, top and end but none at the
                // bottom, and the dashed border below it adds 24 dp above and 20 dp beneath
                // itself.
                val stateListModifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
                // The view model is read once and shared by the state list and the header section,
                // so both show the same state.
                val pmpViewModel = this.state
                PmpStateList(
                    8,
                    stateListModifier,
                    it,
                    pmpViewModel
                )
                DashedBorder(
                    Modifier.padding(
                        top = 24.dp,
                        bottom = 20.dp
                    ),
                    0L,
                    0f,
                    null,
                    0f,
                    it,
                    6
                )
                // LayoutModifiers.adjust is applied to the bare Modifier before the padding chain,
                // which gives the header 16 dp on each side and 30 dp below.
                PmpHeaderSection(
                    64,
                    LayoutModifiers.adjust(Modifier).padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 30.dp
                    ),
                    it,
                    pmpViewModel
                )
                it.endNode()
                it.endReplaceableGroup()
            }
        } else {
            // This branch is reached only when the flags test finds nothing changed and the
            // composer permits skipping, so the output from the previous pass is kept.
            it.skipToGroupEnd()
        }
    }
}
