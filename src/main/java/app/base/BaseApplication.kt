/*
 * Sets up process-wide state once, and only in the main process, then applies the saved night mode
 * and calls onAppReady last. It also serves as a ViewModelStoreOwner with a store created on
 * demand. As Coil's ImageLoaderFactory, it builds a loader from the app's memory cache, disk cache
 * and shared HTTP client.
 */
package app.base

import android.app.ActivityManager
import android.app.Application
import android.os.Build
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.countryinfo.AppSettings
import app.coroutine.RoundedBackgroundFactory as ActivityTracker
import app.coroutine.DiskCacheProvider
import app.net.NetClients as HttpClientHolder
import app.global.AppContext
import coil.ImageLoader
import coil.ImageLoaderFactory
import app.coroutine.MemoryCacheProvider
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import o00oO0.OooO00o_2
import o00oO0.OooOO0o_2
import o00oO0.OooOOO0_2

abstract class BaseApplication : Application(), ImageLoaderFactory, ViewModelStoreOwner {

    private var store: ViewModelStore? = null
    // 首次访问时创建 ViewModelStore
    final override val viewModelStore: ViewModelStore get() {
        if(store == null) {
            store = ViewModelStore()
        }
        return store!!
    }

    // 触发一次性业务逻辑的回调，供子类重写
    open fun onAppReady() {}


    final override fun onCreate() {
        super.onCreate()
        // 仅在主进程中初始化（拿不到进程列表时照常初始化）
        val runningAppProcesses = ContextCompat.getSystemService(this, ActivityManager::class.java)
            ?.runningAppProcesses
        // If the process list is available and no entry matches both this pid and the package
        // name, setup stops here, so onAppReady is not called in that process.
        if (runningAppProcesses != null &&
            runningAppProcesses.none { Process.myPid() == it.pid && packageName == it.processName }
        ) return
        // The context is only assigned while it is still null, so a value set earlier is kept.
        if (AppContext.context == null) {
            AppContext.context = applicationContext
        }

        val activityTracker = ActivityTracker()
        // The three fields are filled together whenever any one of them is null. The lifecycle
        // callbacks are registered again on each such pass.
        if (OooOOO0_2.OooO00o == null || OooOOO0_2.OooO0O0 == null || OooOOO0_2.OooO0OO == null) {
            OooOOO0_2.OooO00o = this
            this.registerActivityLifecycleCallbacks(OooO00o_2.OooO00o())
            val holder = OooOO0o_2()
            OooOOO0_2.OooO0O0 = holder
            holder.OooO00o = OooOOO0_2.OooO00o
            OooOOO0_2.OooO0OO = activityTracker
        }
        // 同步应用初始主题
        val settings = AppSettings.appSettings2
        // Under "app_theme", 0 means light and 1 means dark. Any other value, including the
        // default 2 when the key is unset, follows the system.
        val themeType = settings.getInt("app_theme", 2)
        val nightMode = when (themeType) {
            0 -> AppCompatDelegate.MODE_NIGHT_NO // 浅色
            1 -> AppCompatDelegate.MODE_NIGHT_YES // 深色
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM // 系统
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
        // This runs only after the context, the fields above and the night mode are all set.
        onAppReady() // 触发业务逻辑回调
    }

    final override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
            .memoryCache { MemoryCacheProvider(this).invoke() }
            .diskCache { DiskCacheProvider(this).invoke() }
            .components {
                // ImageDecoderDecoder needs API 28 or later. Older devices fall back to GifDecoder
                // for animated images.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    // API 28 以下使用 GIF 解码器
                    add(GifDecoder.Factory())
                }
            }
            .callFactory(HttpClientHolder.httpClient)
            .allowRgb565(true)
            .build()

    }
}
