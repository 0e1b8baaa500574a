/*
 * Shows the disclaimer screen and handles two kinds of results. A location chosen in the picker
 * activity is copied into the shared view model, and a true finish event from the view model ends
 * this activity with RESULT_OK so its caller can proceed.
 */
package com.jaltaren.am.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.login.DisclaimerViewModel
import kotlinx.coroutines.launch
import theme.ChartStyles

class DisclaimerActivity : BaseActivity() {
    internal val viewModel: DisclaimerViewModel by viewModels()

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1020: result of the location picker
        if (resultCode == Activity.RESULT_OK && requestCode == 1020) {

            // A missing intent or extra becomes an empty string, so a picker result without data
            // clears a code or name that was set.
            val newCode = data?.getStringExtra("_location_code") ?: ""
            val newDesc = data?.getStringExtra("_location_desc") ?: ""

            with(viewModel) {
                // Writes only when the value differs, avoiding a redundant state update and
                // recomposition.
                if (newCode != locationCodeState.value) locationCodeState.value = newCode
                if (newDesc != selectedLocationName.value) selectedLocationName.value = newDesc
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChartStyles.Theme {
                DisclaimerScreen(this)
            }
        }

        // Collected in lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.finishEvents.collect {
                // A false event is ignored and the screen stays open.
                if (it) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
