/*
 * Returns a device id: the cached value from AppSettings, else the stored "device_id" preference,
 * else a newly computed one. A computed id is the encoded android_id or, if that is unavailable,
 * encoded build properties, and it is saved in both places. It also exposes the OS release string.
 */
package app.coroutine

import android.os.Build
import app.global.AppContext as AppContextHolder
import app.countryinfo.AppSettings
import resources.StringResources

internal object DeviceIdHelper {
    private var deviceId: String? = null

    fun getDeviceId(): String? {
        // The preference is read only when getCachedUrl returns null; an empty cached string skips
        // the preference and leads to regeneration below.
        var result = AppSettings.getCachedUrl() ?: AppSettings.getAppSettings2().getString("device_id", null)
        val isDeviceIdMissing = result == null || result.length == 0
        if (isDeviceIdMissing) {
            // Any exception while reading the secure setting is printed and treated as having no
            // android_id.
            val androidId: String? = try {
                android.provider.Settings.Secure.getString(
                    AppContextHolder.getContext().contentResolver,
                    "android_id"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val isAndroidIdValid = androidId != null && androidId.length > 0
            if (isAndroidIdValid) {
                // The !! cannot throw here, because isAndroidIdValid already excluded null.
                result = StringResources.encode(androidId!!)
            } else {
                // No android_id available: derive an id from build properties
                val deviceInfo = buildString {
                    append(Build.MODEL)
                    append(Build.MANUFACTURER)
                    append("35")
                    // Each of these appends one digit, the property's length mod 10; a BOARD of 12
                    // characters adds "2".
                    append(Build.BOARD.length % 10)
                    append(Build.BRAND.length % 10)

                    val abi = try {
                        val firstAbi: String? = if (Build.SUPPORTED_ABIS.isNotEmpty()) {
                            Build.SUPPORTED_ABIS[0]
                        } else {
                            null
                        }
                        // If no ABI is listed and CPU_ABI is null, checkNotNull throws, and the
                        // catch supplies "arm64-v8a", whose length 9 is then appended.
                        checkNotNull(firstAbi ?: Build.CPU_ABI)
                    } catch (e: Exception) {
                        "arm64-v8a"
                    }

                    append(abi.length % 10)
                    append(Build.DEVICE.length % 10)
                    append(Build.DISPLAY.length % 10)
                    append(Build.HOST.length % 10)
                    append(Build.ID.length % 10)
                    append(Build.MANUFACTURER.length % 10)
                    append(Build.MODEL.length % 10)
                    append(Build.PRODUCT.length % 10)
                    append(Build.TAGS.length % 10)
                    append(Build.TYPE.length % 10)
                    append(Build.USER.length % 10)
                }

                // trim removes only leading and trailing whitespace, not spaces inside values such
                // as MODEL.
                result = StringResources.encode(deviceInfo.trim())
            }

            // Saving to both places lets later calls return the stored id without recomputing it.
            AppSettings.setCachedUrl(result)
            val editor = AppSettings.getAppSettings2().edit()
            editor.putString("device_id", result)
            editor.apply()
        }
        return result
    }

    fun getOsVersion(): String = Build.VERSION.RELEASE
}
