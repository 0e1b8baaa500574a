/*
 * Builds and shows the update prompt from a CheckUpdateBean, wiring UpdateDialogAction to the
 * positive button and RemindLaterAction to the negative one, and sends a few activities to login
 * before starting them.
 */
package app.update

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager as Oooo0OO_2
import app.coroutine.toHomeString
import app.entityselect.Drawables
import app.entityselect.Strings
import app.global.GlobalValue
import app.model2.CheckUpdateBean
import app.navigation.RouteBuilder
import com.jaltaren.am.home.announcement.AnnouncementActivity
import com.jaltaren.am.home.news.NewsActivity
import com.jaltaren.am.summary.PositionActivity
import com.jaltaren.compose.widget.NovaPromptDialog

object UpdateDialogs {

    /**
     * 显示版本更新提示，强制更新时不显示取消按钮
     */
    @JvmStatic
    fun showUpdatePrompt(
        fragmentManager: Oooo0OO_2?,
        context: Context,
        bean: CheckUpdateBean
    ) {
        // Only the value 1 means forced; any other value gives a cancel button and a cancelable
        // dialog.
        val forceUpdate = bean.forceUpdate == 1
        val icon = Drawables.vc_check_update
        val title = "${Strings.version_find_new_version.toHomeString()} ${bean.versionName}"
        val updateText = Strings.version_update_alert_do.toHomeString()
        val cancelText = if (forceUpdate) null else Strings.cancel.toHomeString()
        // The elvis return inside the argument list ends the method before the dialog is shown, so
        // a null fragmentManager shows nothing.
        NovaPromptDialog.show(
            fm = fragmentManager ?: return,
            title = title,
            message = bean.versionDesc,
            iconId = icon,
            positiveText = updateText,
            negativeText = cancelText,
            onPositiveClick = UpdateDialogAction(context, forceUpdate),
            onNegativeClick = RemindLaterAction,
            cancelable = !forceUpdate
        )
    }

    /**
     * 公告、新闻、持仓页面在未登录时先跳转登录页，其余情况直接打开
     */
    @JvmStatic
    fun openOrLogin(context: Context, intent: Intent) {
        // An intent without an explicit component is neither started nor routed to login.
        val className = intent.component?.className ?: return
        val isAnnouncement = className == AnnouncementActivity::class.java.name
        val isNews = className == NewsActivity::class.java.name
        val isPosition = className == PositionActivity::class.java.name
        // Example: a NewsActivity intent while logged out opens the /Login route and the given
        // intent is dropped.
        if ((isAnnouncement || isNews || isPosition) && !GlobalValue.getInstance().isLoggedIn()) {
            RouteBuilder("/Login").navigate(context, -1)
        } else {
            context.startActivity(intent)
        }
    }
}
