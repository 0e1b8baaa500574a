package com.jaltaren.am.profile

import android.os.Bundle
import app.base.BaseComponent
import app.text.MarketDepthHolder
import theme.ChartStyles

class DeviceManagerActivity : BaseComponent() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MarketDepthHolder.setContent(this) {
            ChartStyles.AppTheme {
                // pending: profile-screens: DeviceManagerContent(this@DeviceManagerActivity)
            }
        }
    }
}
