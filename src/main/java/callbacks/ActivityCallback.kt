package callbacks

import app.entityselect.Strings
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.CheckUpdateBean
import app.model2.ResultBean
import app.util.AppVersionUtils
import app.util.ClipboardHelper
import com.jaltaren.am.profile.AboutUsActivity

/**
 * An activity's answer to a result it waited for, by case: 7, About us' version check: a newer version is handed to
 * the app's update prompt (as the start's CheckUpdateWorker does), else the app says it is up to date.
 */
class ActivityCallback(private val activity: AboutUsActivity, private val case: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (case != 7) return
        val reply = result as? ResultBean<*>
        val bean = reply?.data as? CheckUpdateBean
        when {
            reply == null || !reply.isSuccess -> Logger2.e("checkUpdate fail: ${reply?.errorMessage()}")
            bean != null && bean.versionCode > AppVersionUtils.getVersionCode(activity) -> GlobalValue.getInstance().emitAppUpdateBean(bean)
            else -> ClipboardHelper.show(activity.getString(Strings.version_update_latest))
        }
    }
}
