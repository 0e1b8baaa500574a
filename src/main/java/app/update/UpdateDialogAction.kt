/*
 * Handles the update button of the update prompt: it stores the current time under
 * update_timestamp, then opens the store page, or, when no activity resolves that link, a chooser
 * for the download page, and finally may dismiss the dialog.
 */
package app.update

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import app.countryinfo.AppSettings

/**
 * 更新动作
 */
class UpdateDialogAction(private val context: Context, private val dismissAfterAction: Boolean) : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        // 记录时间戳
        AppSettings.preferences.edit {
            putLong("update_timestamp", System.currentTimeMillis())
        }
        val uri = "https://play.google.com/store/apps/details?id=com.example.trader".toUri()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = uri
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            intent.data = "https://www.downloads.example/app/download.html".toUri()
            context.startActivity(Intent.createChooser(intent, "Acme Trader update"))
        }
        // Dismisses only when the flag is false; showUpdatePrompt passes forceUpdate, so a forced
        // update leaves the prompt open.
        if (!dismissAfterAction) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
