/*
 * Hosts the profile entity selection screen by setting its Compose content inside AppTheme and
 * calling ProfileEntitySelectContent built with this activity, then invoking the result with the
 * current composer and zero.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import theme.AppTheme
import app.base.BaseComponent

class ProfileEntitySelectActivity : BaseComponent() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ProfileEntitySelectContent(this@ProfileEntitySelectActivity)(currentComposer, 0)
            }
        }
    }
}
