/*
 * Hosts the sub-account screen: it sets Compose content in AppTheme and invokes SubAccountContent,
 * built for this activity, with the current composer.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import androidx.activity.compose.setContent
import theme.AppTheme
import app.base.BaseComponent

class SubAccountActivity : BaseComponent() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                SubAccountContent(activity = this@SubAccountActivity)(currentComposer, 0)
            }
        }
    }
}
