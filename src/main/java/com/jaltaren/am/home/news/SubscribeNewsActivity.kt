/*
 * Activity for choosing which news categories are subscribed. onCreate sets Compose content that
 * renders SubscribeNewsLambda inside ChartStyles. It then copies the intent's id list into
 * originalIds and selectedIds and launches InitDataCoroutine. Both lists are snapshot state shared
 * with the screen, so changes to them recompose it. SubscribeSaveCheckFunction later compares
 * selectedIds with originalIds to decide whether to save.
 */
package com.jaltaren.am.home.news

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.base.BaseComponent
import app.home.api.NewsRepo
import app.home.bean.NewsCategoryBean
import app.home.news.InitDataCoroutine
import app.text.MarketDepthHolder
import app.compose.joins.ComposableLambda
import composable.ComposableLambdaFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList as ActionVector
import theme.ChartStyles
import app.compose.joins.wrap

class SubscribeNewsActivity : BaseComponent() {
    val stateHolder = NewsRepo()

    val subscribedItems = ActionVector<NewsCategoryBean>()
    val selectedIds = ActionVector<Int>()
    /**
     * Set once in onCreate from the intent and left unchanged afterwards, so the save check can
     * detect edits to selectedIds.
     */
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

        // If the extra is missing, the activity finishes before any load. setContent has already
        // run by then, so the screen may compose with empty lists until it closes.
        val passedIds = intent.getIntegerArrayListExtra("subscribed_list")
        if (passedIds == null) {
            finish()
            return
        }
        originalIds = passedIds
        selectedIds.addAll(passedIds)

        // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { InitDataCoroutine(this@SubscribeNewsActivity).run() }
    }
}
