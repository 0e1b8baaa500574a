/*
 * Hosts the Compose entity selection screen and holds the two observable states it renders.
 * EntitySelectStateCollector writes those states from the global basic config flow.
 */
package com.jaltaren.trading

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.global.BasicConfigState
import app.global.GlobalValue
import app.model2.CountryInfoBean
import kotlinx.coroutines.launch
import theme.AppTheme

class EntitySelectActivity : BaseActivity() {

    // definitive source of truth for entities
    val entities = mutableStateOf<List<CountryInfoBean>?>(emptyList())

    // definitive source of truth for load state
    val loadState = mutableStateOf<BasicConfigState>(BasicConfigState.None)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The content reads entities and loadState from this activity, so it recomposes
                // when the collector changes them.
                EntitySelectContent(this@EntitySelectActivity)(currentComposer, 0)
            }
        }
        // Collection lasts until lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            GlobalValue.getInstance().basicConfigState.collect(
                EntitySelectStateCollector(this@EntitySelectActivity)
            )
        }
    }

}
