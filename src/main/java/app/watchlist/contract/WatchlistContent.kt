/*
 * Lays out the watchlist body as a vertically scrollable column: a search bar, then a product-type
 * section built from the pending product list, then a category section built from the category
 * list. Each section, a title plus a flow row whose items are drawn by ContentSlotLambda or
 * ContentSlotLambda2, is emitted only when its list is non-empty. The search action backs the
 * search bar click and is also passed into the product-type row, while onItemClick goes to the
 * product row and onCategoryClick to the category row. Fixed spacers of 6f, 16f, 12f and 4f
 * separate the parts.
 */
package app.watchlist.contract

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import app.watchlist.WatchlistStringRes
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.TradableProductBean
import com.jaltaren.am.watchlist.contract.CategoryNavigator
import com.jaltaren.am.watchlist.contract.ContractTypeNavigator
import com.jaltaren.am.watchlist.contract.GoToSearchAction
import composable.ComposableLambdaFactory
import app.support.ResultFactory
import foundation.InstrumentTicks
import kotlin.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lambdas.ActionLambda
import kotlin.Unit
import layouts.Alignment
import layouts.ColumnScopeFactory
import layouts.FlowLayouts
import layouts.SpacerLayouts
import layouts.StartPlacement
import material.Text
import modifiers.ComposeHelpers
import resources.StringResources
import androidx.compose.runtime.Composer
import support.ComposeErrorHelper
import support.FontWeights
import uinode.ComposeFactoryHolder
import updaters.ComposeLayoutHelper
import app.compose.joins.ComposerEmpty
import app.compose.joins.getApplier
import app.compose.joins.getCompoundKeyHash
import app.compose.joins.getCurrentLocals
import app.compose.joins.isInserting
import app.compose.joins.isSkipping
import app.ui.dialog.SearchBarKt

/**
 * 自选列表主体
 * 搜索栏 + 产品类型标签组 + 分类标签组
 */
class WatchlistContent(
    @JvmField val watchlistSearch: GoToSearchAction,
    @JvmField val watchlistPendingItems: List<TradableProductBean>,
    @JvmField val watchlistCompletedItems: List<CategoryBean>,
    @JvmField val onItemClick: ContractTypeNavigator,
    @JvmField val onCategoryClick: CategoryNavigator,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skips only when the masked bits equal 2 and the composer allows skipping; changed = 2
        // skips, changed = 3 gives 3 and recomposes.
        if ((changed and 0xB) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The scroll modifier is built from a state obtained through the composer and becomes
            // the column node's modifier.
            val scrollModifier = InstrumentTicks.verticalScroll(modifier, InstrumentTicks.rememberScrollState(composer))
            // Children are stacked from the top and aligned to the start.
            val measurePolicy = ColumnScopeFactory.columnMeasurePolicy(
                Alignment.Top, AlignmentHolder.Arrangement.Start, composer, 0
            )
            val keyHash = composer.getCompoundKeyHash()
            val locals = composer.getCurrentLocals()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(scrollModifier, composer)
            val factory = ComposeFactoryHolder.ComposeFactories.Constructor
            // 列布局节点：创建或复用
            if (composer.getApplier() == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // Balanced by the endNode at the end of this branch; the spacers, the search bar and
            // both sections all become children of this node.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.update(measurePolicy, composer, ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy)
            ComposeLayoutHelper.update(locals, composer, ComposeFactoryHolder.ComposeFactories.SetLocals)
            val setKeyHash = ComposeFactoryHolder.ComposeFactories.SetKeyHash
            // The key hash is pushed into the node on insertion, or when the remembered value
            // differs from it.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                ResultFactory.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeLayoutHelper.update(materialized, composer, ComposeFactoryHolder.ComposeFactories.SetModifier)
            SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 6f), composer)
            // The replace group scopes the remembered click below so its slot stays tied to this
            // position.
            composer.startReplaceGroup(514807624)
            val searchAction = watchlistSearch
            val searchChanged = composer.changed(searchAction)
            var rememberedClick = composer.rememberedValue()
            // A new ActionLambda is built only when watchlistSearch changed or nothing is
            // remembered yet; otherwise the same instance is reused, so the clickable modifier
            // keeps getting the same callback object.
            if (searchChanged || rememberedClick == Composer.Companion.ComposerEmpty) {
                rememberedClick = ActionLambda(searchAction, 8)
                composer.updateRememberedValue(rememberedClick)
            }
            val onSearchClick = rememberedClick as Function0<Unit>
            composer.endReplaceGroup()
            SearchBarKt.searchBar(
                ComposeHelpers.clickable(7, modifier, onSearchClick, false),
                WatchlistSingletons.searchContent, null, 0f, 0f, composer, 48, 28
            )
            val spacing = 16f
            SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, spacing), composer)
            // The group is opened even for an empty list, so group starts and ends stay balanced
            // whether or not the section is drawn.
            composer.startReplaceGroup(514812206)
            val products = watchlistPendingItems
            val productsEmpty = products.isEmpty()
            val startPlacement = StartPlacement.INSTANCE
            // With no pending products neither the product-type title nor its flow row is emitted;
            // the 12f spacer after the group is emitted either way.
            if (!productsEmpty) {
                val titleModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(modifier, spacing, 0f, 0f, 0f, 14)
                Text.text(
                    StringResources.stringResource(WatchlistStringRes.wt_product_type, composer), titleModifier,
                    0L, 0L, null, FontWeights.TITLE,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196656, 0, 131036
                )
                // Items are spaced 8f apart from the start; the item lambda is remembered under a
                // fixed key and receives the product list, the search action and onItemClick.
                FlowLayouts.flowRow(
                    androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(modifier, spacing, 0f, 2),
                    Alignment.SpacedAligned(8f, true, startPlacement),
                    null, 0, 0, null,
                    ComposableLambdaFactory.rememberLambda(
                        -522992680,
                        ContentSlotLambda(products, searchAction, onItemClick), composer
                    ),
                    composer, 1572918
                )
            }
            composer.endReplaceGroup()
            SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 12f), composer)
            composer.startReplaceGroup(514844141)
            val categories = watchlistCompletedItems
            // Same rule as the product section: an empty category list drops the title, the 4f
            // spacer and the flow row.
            if (!categories.isEmpty()) {
                val titleModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(modifier, spacing, 0f, 0f, 0f, 14)
                Text.text(
                    StringResources.stringResource(WatchlistStringRes.wt_category, composer), titleModifier,
                    0L, 0L, null, FontWeights.TITLE,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196656, 0, 131036
                )
                SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifier, 4f), composer)
                // Category items get the same 8f spacing and the same 16f padding argument, but
                // their lambda takes only the list and onCategoryClick.
                FlowLayouts.flowRow(
                    androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(modifier, spacing, 0f, 2),
                    Alignment.SpacedAligned(8f, true, startPlacement),
                    null, 0, 0, null,
                    ComposableLambdaFactory.rememberLambda(
                        -1884959921,
                        ContentSlotLambda2(categories, onCategoryClick), composer
                    ),
                    composer, 1572918
                )
            }
            composer.endReplaceGroup()
            // Closes the column node opened by startReusableNode.
            composer.endNode()
        }
        return Unit
    }
}
