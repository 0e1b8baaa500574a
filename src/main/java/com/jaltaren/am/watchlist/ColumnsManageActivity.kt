/*
 * Activity that shows the column management screen in Compose, wrapped in ChartStyles, and passes
 * itself down so the content can call its finish.
 */
package com.jaltaren.am.watchlist

import android.os.Bundle
import app.base.BaseActivity
import host.setComposeContent
import theme.ChartStyles
import app.compose.joins.invoke

class ColumnsManageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent(this) {
            ChartStyles {
                ColumnsManageContent(activity = this@ColumnsManageActivity)
            }
        }
    }
}
