/*
 * Handles the remind-later choice by saving the current time to app preferences.
 */
package app.update

import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import app.countryinfo.AppSettings

/**
 * 稍后提醒动作
 */
object RemindLaterAction : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        // 记录时间戳
        AppSettings.preferences.edit {
            // Epoch milliseconds; overwrites any earlier value under this key.
            putLong("update_timestamp", System.currentTimeMillis())
        }
    }
}
