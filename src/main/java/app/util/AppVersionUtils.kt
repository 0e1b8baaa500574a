/*
 * Reads the app's version code and name from the PackageManager, picking the lookup that suits the
 * API level; the two getters log any failure and return 0 or an empty string, while
 * getPackageInfo2 lets NameNotFoundException propagate.
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.logging2.Logger2

/**
 * 应用工具类
 */
object AppVersionUtils {
    /**
     * 版本Code号
     */
    fun getVersionCode(context: Context): Long {
        var versionCode: Long = 0
        try {
            // A blank package name short-circuits to 0 without any lookup.
            if (context.packageName.isBlank()) {
                return versionCode
            }
            val packageInfo = getPackageInfo2(context)
            versionCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 the long code is used, which also carries versionCodeMajor in
                    // its upper 32 bits.
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
        } catch (e: Exception) {
            // Any lookup failure leaves versionCode at 0.
            Logger2.log("getVersionCode error: $e")
        }
        return versionCode
    }

    /**
     * 版本名称
     */
    fun getVersionName(context: Context): String {
        var versionName: String = ""
        try {
            if (context.packageName.isBlank()) {
                return versionName
            }
            val packageInfo = getPackageInfo2(context)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
            Logger2.log("getVersionName error: $e")
        }
        return versionName
    }

    /**
     * 获取 Android 不同版本的 PackageInfo
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(context: Context): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 replaced the int-flags overload with PackageInfoFlags; 0 asks for no optional
            // fields in either branch.
            val flags = PackageManager.PackageInfoFlags.of(0)
            context.packageManager.getPackageInfo(context.packageName, flags)
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
}
