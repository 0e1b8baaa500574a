/*
 * Reacts to an update-check result by showing the dot on the fifth tab and opening the update
 * prompt. The prompt always opens when forceUpdate is 1. Otherwise it opens only if the stored
 * update_timestamp is zero or falls on a different calendar day from now.
 */
package com.jaltaren.trading

import app.countryinfo.AppSettings
import app.model2.CheckUpdateBean
import app.update.UpdateDialogs
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

class UpdateCheckCollector(val activity: MainActivity) : FlowCollector<CheckUpdateBean> {
    override suspend fun emit(value: CheckUpdateBean) {
        activity.mBinding.tabBar.setDotVisibleAt(4, true)
        if (value.forceUpdate == 1) {
            UpdateDialogs.showUpdatePrompt(
                activity.supportFragmentManager,
                activity,
                value
            )
            // The early return skips the daily limit for forced updates.
            return
        }
        // The timestamp is only read here. Zero means no earlier prompt is recorded.
        val timestamp = AppSettings.getAppSettings().getLong(
            "update_timestamp", 0L
        )
        // Prompt at most once per calendar day
        val needsUpdate = if (timestamp != 0L) {
            val last = Calendar.getInstance().apply {
                timeInMillis = timestamp
            }
            val now = Calendar.getInstance()
            // Compares year, month and day in the default time zone. For example, a timestamp at
            // 23:50 yesterday against 00:10 now differs in DAY_OF_MONTH, so the prompt opens again
            // even though only twenty minutes have passed.
            !(last.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                last.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                last.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH))
        } else {
            true
        }
        if (needsUpdate) {
            UpdateDialogs.showUpdatePrompt(
                activity.supportFragmentManager,
                activity,
                value
            )
        }
    }
}
