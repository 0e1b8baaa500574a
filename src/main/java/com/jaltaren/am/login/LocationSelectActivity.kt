/*
 * Shows the location picker: it seeds the view model with the current location code, starts
 * loading the location list, and closes once the view model reports success. The incoming code
 * arrives in the "_location_code" extra, the same key DisclaimerActivity reads back.
 */
package com.jaltaren.am.login

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.countryinfo.UserSettings
import app.coroutine.IntentExtraProperty
import app.global.GlobalValue
import app.login.GetLocationListContinuation
import app.login.LocationViewModel
import kotlinx.coroutines.launch
import theme.ChartStyles

class LocationSelectActivity : BaseActivity() {
    internal val viewModel: LocationViewModel by viewModels()

    private val mLocationCode by IntentExtraProperty<String>("_location_code", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChartStyles.Theme {
                LocationSelectScreen(this)
            }
        }

        lifecycleScope.launch {
            viewModel.successEvents.collect {
                // Only a true event finishes; false leaves the picker open.
                if (it) finish()
            }
        }

        // A saved default location code takes precedence, and the intent extra is used only when
        // UserSettings has none.
        viewModel.locationCodeState.value = UserSettings.defaultLocationCode ?: mLocationCode
        // Login status is read once here and passed to the load, so a later login change does not
        // affect this request.
        val loggedIn = GlobalValue.getInstance().isLoggedIn()
        viewModel.viewModelScope.launch { GetLocationListContinuation(viewModel, loggedIn) }
    }
}
