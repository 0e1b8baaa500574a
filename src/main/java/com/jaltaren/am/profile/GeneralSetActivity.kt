/*
 * This activity hosts GeneralSetContent in AppTheme. It creates a ClientRepo at construction and
 * exposes it as generalSettings, which the content can reach through the activity it receives.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import app.base.BaseComponent
import app.network.ClientRepo
import app.text.MarketDepthHolder
import theme.ChartStyles

class GeneralSetActivity : BaseComponent() {
    /**
     * There is one instance per activity object, so a recreated activity gets a new one.
     */
    val generalSettings = ClientRepo()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MarketDepthHolder.setContent(this) {
            ChartStyles.AppTheme {
                GeneralSetContent(
                    this@GeneralSetActivity
                )(currentComposer, 0)
            }
        }
    }
}
