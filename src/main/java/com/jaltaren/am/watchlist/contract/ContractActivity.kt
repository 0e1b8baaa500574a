/*
 * Hosts the watchlist contract screens and owns the CatalogViewModel that its fragments share
 * through activityViewModels. onCreate finishes at once when the country code is empty. Leaving
 * the activity triggers a global refresh only if the model reports that it loaded, and finish
 * applies pop animations passed in intent extras.
 */
package com.jaltaren.am.watchlist.contract

import android.os.Bundle
import androidx.activity.viewModels
import app.base.BaseActivity
import app.coroutine.StringResourceUtil as StringResources
import app.global.GlobalValue
import app.util.ClipboardHelper
import app.watchlist.WatchlistLayoutRes
import app.watchlist.WatchlistStringRes
import app.watchlist.contract.CatalogViewModel

class ContractActivity : BaseActivity() {
    private val contractViewModel: CatalogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WatchlistLayoutRes.wt_activity_contract)

        // Make sure the shared view model is created
        contractViewModel

        // Validate watchlistId
        if (CatalogViewModel.currentCountryCode().isEmpty()) {
            ClipboardHelper.showToast(StringResources.getString(WatchlistStringRes.wt_watchlist_id_null))
            finish()
            return
        }

    }

    override fun onDestroy() {
        // The refresh runs before super.onDestroy, while the model is still reachable.
        if (contractViewModel.loaded) GlobalValue.getInstance().refresh()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()

        intent?.let {
            val enterAnim = it.getIntExtra("android-support-navigation:ActivityNavigator:popEnterAnim", -1)
            val exitAnim = it.getIntExtra("android-support-navigation:ActivityNavigator:popExitAnim", -1)

            // -1 is the value for an absent extra. If only one side is set, the other becomes 0;
            // for example, enter=A with exit missing gives overridePendingTransition(A, 0).
            if (enterAnim != -1 || exitAnim != -1) {
                overridePendingTransition(
                    if (enterAnim != -1) enterAnim else 0,
                    if (exitAnim != -1) exitAnim else 0
                )
            }
        }
    }

}
