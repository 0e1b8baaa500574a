/*
 * Renders one clickable search item per category inside a flow row. Each item uses the same
 * category drawable and shows the category's name as its label. For every category, a click action
 * built from the navigator and that category is remembered, so the same action object is reused
 * across compositions until either instance changes.
 */
package app.watchlist.contract

import app.watchlist.bean.CategoryBean
import com.jaltaren.am.watchlist.contract.CategoryNavigator
import kotlin.jvm.internal.Lambda
import layout.FlowRowScope
import app.order.ui.SummaryAction
import app.watchlist.WatchlistDrawableRes
import androidx.compose.runtime.Composer
import app.compose.joins.ComposerEmpty
import app.compose.joins.isSkipping

class CategoryFlowContent(
    val categories: List<CategoryBean>,
    val onCategoryClick: CategoryNavigator
) : Lambda<Unit>(3), Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, intValue: Int) {
        // The items are composed unless the flags test passes and the composer can skip, in which
        // case the whole group is skipped.
        if ((intValue and 81) != 16 || !composer.isSkipping()) {
            val iterator = categories.iterator();
            while (iterator.hasNext()) {
                val CategoryBean = iterator.next();
                val wt_vc_category = WatchlistDrawableRes.wt_vc_category;
                val categoryName = CategoryBean.categoryName;
                // A fixed group key per item keeps each iteration's remembered slot separate from
                // the others.
                composer.startReplaceableGroup(-417805689);
                val navigator = onCategoryClick;
                val changed = (composer.changedInstance(navigator) or composer.changedInstance(CategoryBean));
                var remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.ComposerEmpty) {
                    remembered = SummaryAction(2, navigator, CategoryBean);
                    composer.updateRememberedValue(remembered);
                }
                val onClick = remembered as () -> Unit;
                composer.endReplaceableGroup();
                ContractSearchItem(wt_vc_category, categoryName, onClick, composer, 0);
            };
        } else {
            composer.skipToGroupEnd();
        }
    }
}
