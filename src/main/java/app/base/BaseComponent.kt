/*
 * Wraps the base context of each subclass with the user's language, like BaseActivity. It also
 * offers helpers that register an instance with ComponentRegistry.manager and call the manager's
 * detach.
 */
package app.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.component.ComponentRegistry
import app.countryinfo.AppSettings
import app.coroutine.LanguageUtil

/**
 * 项目内所有组件的基类
 * 强制执行多语言 Context 包装
 */
abstract class BaseComponent : AppCompatActivity() {

    final override fun attachBaseContext(newBase: Context) {
        // 使用你的 AppSettings 里的用户语言偏好，包装 Context
        val context = LanguageUtil.applyLocale(newBase, AppSettings.userLanguage)
        super.attachBaseContext(context)
    }

    companion object {

        fun attach(component: BaseComponent) {
            // Passes the component as both the first and second arguments, with null and true for
            // the rest.
            component.also { ComponentRegistry.manager.register(it, it,null,true) }
        }

    }
    fun detach() {
        ComponentRegistry.manager.detach()
    }
}
