/*
 * Activity that reads a watchlist id and name from its launch intent and shows the edit screen in
 * Compose, wrapped in ChartStyles.
 */
package com.jaltaren.am.watchlist

import android.os.Bundle
import app.base.BaseComponent
import app.coroutine.IntentExtraProperty
import host.setComposeContent
import theme.ChartStyles
import app.compose.joins.invoke

class WatchlistEditActivity : BaseComponent() {

    /**
     * Both extras are read through IntentExtraProperty, and each falls back to an empty string
     * when it is absent.
     */
    val mWlstId: String by IntentExtraProperty(EXTRA_WLST_ID, "")
    val mWlstName: String by IntentExtraProperty(EXTRA_WLST_NAME, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent(this) {
            ChartStyles {
                WatchlistEditContent(activity = this@WatchlistEditActivity)
            }
        }
    }

    companion object {
        /**
         * Callers must put the id and name under these keys when they build the launch intent.
         */
        const val EXTRA_WLST_ID = "wlst_id"
        const val EXTRA_WLST_NAME = "wlst_name"
    }
}
