package app.home.forex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.joins.ForexItemCard
import app.home.bean.ForexBean
import app.topic.TopicFields
import com.jaltaren.am.home.forex.PublicForexViewModel
import com.jaltaren.am.home.forex.PublicPmpClient

/** The one public FX feed client. */
val PublicPmpClient.InstanceHolder.instance: PublicPmpClient get() = getInstance()

/** The calls PublicForexActivity makes in their plain-function form. */
internal suspend fun fetchPublicForex(viewModel: PublicForexViewModel) = viewModel.fetchPublicForex()
fun updateItem(items: MutableList<ForexBean>, tpVal: TopicFields) = items.updateItem(tpVal)

/** The lowered FX row ForexItemRow calls: [ForexItemCard] run with the caller's composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ForexItemCardComponent(item: ForexBean, isExpanded: Boolean, username: String, composer: Composer, changed: Int) {
    val card: @Composable () -> Unit = { ForexItemCard(item) }
    (card as (Composer, Int) -> Unit)(composer, 0)
}
