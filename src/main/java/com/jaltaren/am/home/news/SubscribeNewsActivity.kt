package com.jaltaren.am.home.news

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.base.BaseComponent
import app.home.api.NewsRepo
import app.home.bean.NewsCategoryBean
import app.home.news.InitDataCoroutine
import app.text.MarketDepthHolder
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import androidx.compose.runtime.Composer
import snapshot.ActionVector
import theme.ChartStyles

class SubscribeNewsActivity : BaseComponent() {
    val stateHolder = NewsRepo()

    val subscribedItems = ActionVector<NewsCategoryBean>()
    val selectedIds = ActionVector<Int>()
    var originalIds: List<Int> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarketDepthHolder.setContent(this, ComposableLambda(979662206, { composer: Composer, p: Int ->
            if ((p and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ChartStyles.wrap(ComposableLambdaFactory.create(1788350316, SubscribeNewsLambda(this), composer), composer, 6)
            }
        }, true))

        val passedIds = intent.getIntegerArrayListExtra("subscribed_list")
        if (passedIds == null) {
            finish()
            return
        }
        originalIds = passedIds
        selectedIds.addAll(passedIds)

        lifecycleScope.launch(block = InitDataCoroutine(this, null))
    }
}
