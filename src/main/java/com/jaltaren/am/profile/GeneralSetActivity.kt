package com.jaltaren.am.profile

import android.os.Bundle
import app.base.BaseComponent
import app.network.ClientRepo
import app.text.MarketDepthHolder
import theme.ChartStyles

class GeneralSetActivity : BaseComponent() {
    val generalSettings = ClientRepo()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MarketDepthHolder.setContent(this) {
            ChartStyles.AppTheme {
                // pending: profile-screens: GeneralSetContent(
                    // pending: profile-screens: settings = generalSettings,
                    // pending: profile-screens: onNavigateBack = this@GeneralSetActivity::finish
                // pending: profile-screens: )
            }
        }
    }
}
