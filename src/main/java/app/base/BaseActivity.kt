/*
 * Wraps the base context of every subclass activity with the user's stored language before the
 * framework attaches it. It also makes the toolbar home arrow close the activity.
 */
package app.base

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.coroutine.LanguageUtil
import app.countryinfo.AppSettings

abstract class BaseActivity : AppCompatActivity() {

    /**
     * This is final, so subclasses cannot skip the locale wrapping. Only the wrapped context
     * reaches super.
     */
    final override fun attachBaseContext(newBase: Context) {
        // 使用你的 AppSettings 里的用户语言偏好，包装 Context
        val context = LanguageUtil.applyLocale(newBase, AppSettings.userLanguage)
        super.attachBaseContext(context)
    }
    /**
     * 处理标题栏返回键点击
     * @param item 选中的菜单项
     * @return 是否拦截了点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the home click as handled. Every other item falls through to
            // the default handling.
            android.R.id.home -> {
                // 点击返回箭头：调用 finish 返回上一页
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    companion object {
        const val DEFAULT_CODE = 0
    }
}
