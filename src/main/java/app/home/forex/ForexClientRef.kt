package app.home.forex

import app.home.bean.ForexBean
import app.topic.TopicFields
import com.jaltaren.am.home.forex.PublicForexViewModel
import com.jaltaren.am.home.forex.PublicPmpClient

/** The one public FX feed client. */
val PublicPmpClient.InstanceHolder.instance: PublicPmpClient get() = getInstance()

/** The calls PublicForexActivity makes in their plain-function form. */
internal suspend fun fetchPublicForex(viewModel: PublicForexViewModel) = viewModel.fetchPublicForex()
fun updateItem(items: MutableList<ForexBean>, tpVal: TopicFields) = items.updateItem(tpVal)
