/*
 * Compose content for the disclaimer activity. It renders DisclaimerScreen with the activity's
 * view model, finishes on back, and opens the location selector for a result. When the change
 * flags and the composer allow skipping, it skips to the group end instead.
 */
package com.jaltaren.am.login

import android.content.Intent
import androidx.compose.runtime.Composer
import app.login.ui.DisclaimerScreen
import app.compose.joins.content

internal class DisclaimerContent internal constructor(private val activity: DisclaimerActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 参数未变化时跳过重组
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            composer.content { DisclaimerScreen(
                onBackPressed = { activity.finish() },
                actionShowLocationSelector = {
                    val intent = Intent(activity, LocationSelectActivity::class.java)
                    intent.putExtra("_location_code", activity.viewModel.locationCode.value)
                    activity.startActivityForResult(intent, 1020)
                },
                viewModel = activity.viewModel
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
