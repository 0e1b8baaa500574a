/*
 * This activity only sets its Compose content: DeviceManagerContent, built with this activity,
 * rendered in AppTheme after the base onCreate has run.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import app.base.BaseComponent
import app.text.MarketDepthHolder
import theme.ChartStyles

class DeviceManagerActivity : BaseComponent() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MarketDepthHolder.setContent(this) {
            ChartStyles.AppTheme {
                DeviceManagerContent(this@DeviceManagerActivity)(currentComposer, 0)
            }
        }
    }
}
