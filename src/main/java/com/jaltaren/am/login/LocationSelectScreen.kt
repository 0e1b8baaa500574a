/*
 * Compose content for the location selector activity. Back finishes the activity. Confirm depends
 * on login state: a logged-in user's choice is saved through the view model in its scope.
 * Otherwise the selected code and description go back to the caller as RESULT_OK extras and the
 * activity finishes. When the change flags and the composer allow skipping, it skips to the group
 * end.
 */
package com.jaltaren.am.login

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import app.global.GlobalValue
import com.jaltaren.am.login.LocationSelectScreen
import app.compose.joins.content
import kotlinx.coroutines.launch

internal class LocationSelectContent internal constructor(private val activity: LocationSelectActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 参数未变化时跳过重组
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            composer.content { LocationSelectScreen(
                { activity.finish() },
                {
                    // This branch sets no result and does not finish the activity itself.
                    if (GlobalValue.instance.isLoggedIn()) {
                        val viewModel = activity.viewModel
                        // saveLocation is launched in viewModelScope, so it is cancelled if the
                        // view model is cleared before it completes.
                        viewModel.viewModelScope.launch {
                            viewModel.saveLocation()
                        }
                    } else {
                        val intent = Intent()
                        // These keys match the _location_code extra that DisclaimerContent sends,
                        // so the caller reads back the same key it supplied.
                        intent.putExtra("_location_code", activity.viewModel.selectedLocationCode())
                        intent.putExtra("_location_desc", activity.viewModel.locationDesc)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                },
                null
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
