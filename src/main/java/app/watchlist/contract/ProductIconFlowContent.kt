/*
 * Renders a flow row of product-type search items, followed by one trailing all-products item.
 * Each product's type code is mapped to an icon, and its type name becomes the label. A remembered
 * click action built from the icon-click navigator and that product is reused until either
 * instance changes. The trailing item uses the select action directly, with a label resolved from
 * string resources.
 */
package app.watchlist.contract

import actions.ContractTypeAction
import app.watchlist.bean.TradableProductBean
import com.jaltaren.am.watchlist.contract.ContractTypeNavigator
import com.jaltaren.am.watchlist.contract.GoToSearchAction
import kotlin.jvm.internal.Lambda
import layout.FlowRowScope
import app.watchlist.WatchlistDrawableRes
import app.watchlist.WatchlistStringRes
import resources.StringResources
import androidx.compose.runtime.Composer
import app.compose.joins.ComposerEmpty
import app.compose.joins.isSkipping
import text.ProductTypes

class ProductIconFlowContent(
    val products: List<TradableProductBean>,
    val onSelect: GoToSearchAction,
    val onIconClick: ContractTypeNavigator
) : Lambda<Unit>(3), Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, intValue: Int) {
        // When the flags test passes and the composer is skipping, nothing is composed and the
        // group is skipped.
        if ((intValue and 81) != 16 || !composer.isSkipping()) {
            // The outer group wraps only the per-product loop and is closed before the trailing
            // item is emitted.
            composer.startReplaceableGroup(-892424849);
            val iterator = products.iterator();
            while (iterator.hasNext()) {
                val TradableProductBean = iterator.next();
                val typeCode = ProductTypes.typeCode(TradableProductBean.type);
                // Codes are compared as strings. Any code not listed, for example "Z", falls back
                // to the all-products icon, and both "V" and "T" share the ETF icon.
                val int = when (typeCode.toString()) {
                    "F" -> WatchlistDrawableRes.wt_ic_future;
                    "L" -> WatchlistDrawableRes.wt_ic_lme;
                    "X" -> WatchlistDrawableRes.wt_ic_forex;
                    "S" -> WatchlistDrawableRes.wt_ic_spreads;
                    "O" -> WatchlistDrawableRes.wt_ic_options;
                    "E" -> WatchlistDrawableRes.wt_ic_stocks;
                    "V", "T" -> WatchlistDrawableRes.wt_ic_etf;
                    "W" -> WatchlistDrawableRes.wt_ic_warrants;
                    "P" -> WatchlistDrawableRes.wt_ic_precious_metal;
                    "C" -> WatchlistDrawableRes.wt_ic_cfd;
                    else -> WatchlistDrawableRes.wt_ic_products_all;
                };
                val typeName = TradableProductBean.typeName;
                composer.startReplaceableGroup(-417843418);
                val navigator = onIconClick;
                val changed = (composer.changedInstance(navigator) or composer.changedInstance(TradableProductBean));
                var remembered = composer.rememberedValue();
                // The action is rebuilt on first composition while the slot is still empty, or
                // when the navigator or product instance differs from the last composition.
                if (changed || remembered == Composer.Companion.ComposerEmpty) {
                    remembered = ContractTypeAction(8, navigator, TradableProductBean);
                    composer.updateRememberedValue(remembered);
                }
                val onClick = remembered as () -> Unit;
                composer.endReplaceableGroup();
                ContractSearchItem(int, typeName, onClick, composer, 0);
            };
            composer.endReplaceableGroup();
            val int = WatchlistDrawableRes.wt_ic_products_all;
            val iDStringHolder = WatchlistStringRes.wt_all_product;
            val str = StringResources.stringResource(iDStringHolder, composer);
            ContractSearchItem(int, str, onSelect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
