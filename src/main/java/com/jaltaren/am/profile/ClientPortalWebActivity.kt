/*
 * Hosts a web page and answers its JS-bridge messages by action name. Once the page reports it has
 * loaded, the stored token and account id are pushed into it through its initClientPortal
 * function. Base64 file payloads, either raw or as an image data URL, are decoded to bytes and
 * handed to a save action through requestStoragePermission, which below Android 10 waits for the
 * write-storage grant first. Page alert() calls appear as a native prompt dialog.
 */
package com.jaltaren.am.profile

import android.Manifest
import android.os.Build
import android.util.Base64
import android.webkit.JsResult
import android.webkit.WebView
import app.coroutine.ActivityResultHelper
import app.coroutine.StringResourceUtil as StringResources
import app.countryinfo.UserSettings
import app.entityselect.Strings
import app.logging2.Logger2
import app.net.JsonSerializer
import app.profile.ui.ClientPortalValueCallback as JsValueCallback
import app.profile.ui.SaveImageAction
import app.webview.WebContentChromeClient as NovaWebChromeClient
import com.jaltaren.compose.widget.NovaPromptDialog
import com.jaltaren.web.WebViewActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as MultiplePermissionsContract
import app.util.ClipboardHelper
import app.profile.dialog.DialogSaveAction
import java.util.regex.Pattern
import org.json.JSONObject

class ClientPortalWebActivity : WebViewActivity() {
    /**
     * Fixed at true, so isBackEnabled always reports true.
     */
    val shouldInject = true
    /**
     * Its callback is replaced on each requestStoragePermission call, so results go to the latest
     * action.
     */
    val permissionRequest =
        ActivityResultHelper<Array<String>, Map<String, Boolean>>(this, MultiplePermissionsContract(), null)

    override val isBackEnabled: Boolean get() = shouldInject

    fun requestStoragePermission(action: () -> Unit) {
        val version = Build.VERSION.SDK_INT
        Logger2.v("build sdk int: $version")
        // From API 29 the action runs at once with no permission request; on SDK 28, for example,
        // WRITE_EXTERNAL_STORAGE is still requested.
        if (version >= Build.VERSION_CODES.Q) {
            action()
            return
        }
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionRequest.callback = { grants ->
            if (grants.all { entry -> entry.value }) {
                action()
            } else {
                ClipboardHelper.show(StringResources.getString(Strings.permission_denied))
            }
        }
        permissionRequest.launcher.launch(permissions)
    }

    override fun createWebChromeClient(): NovaWebChromeClient = object : NovaWebChromeClient() {
        override fun onJsAlert(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            NovaPromptDialog.show(
                supportFragmentManager,
                message.toString(),
                positiveText = getString(Strings.ok)
            )
            // The alert is confirmed at once, so the page's script resumes without waiting for the
            // dialog; returning true keeps WebView from showing its own alert.
            result?.confirm()
            return true
        }
    }

    override fun handleJsAction(action: String, payload: JSONObject?) {
        Logger2.i("jsBridge action: $action")
        when (action) {
            "webFinishLoad" -> {
                val token = UserSettings.getToken()
                val account = UserSettings.accountId.toString()
                val params = mapOf(
                    "token" to token,
                    "account" to account
                )
                val jsonString = JsonSerializer.toJson(params)
                // The serialized map becomes the function's single argument, with the account id
                // sent as a string.
                val jsCommand = "javascript:initClientPortal($jsonString)"
                Logger2.i("initClientPortal")
                val webView = this.webView?.get()
                // If the reference no longer yields a WebView, the page is never initialised.
                webView?.evaluateJavascript(jsCommand, JsValueCallback())
            }

            "receiveFile" -> {
                payload ?: return
                val filename = payload.optString("filename")
                // optString returns an empty string for a missing key, so this check also covers
                // an absent filename.
                if (filename.isNullOrEmpty()) {
                    Logger2.e("receiveFile, filename is null or empty")
                    return
                }
                val base64Data = payload.optString("file")
                if (base64Data.isNullOrEmpty()) {
                    Logger2.e("receiveFile, file data is null or empty")
                    return
                }
                // Malformed base64 makes Base64.decode throw IllegalArgumentException.
                val bytes = Base64.decode(base64Data, Base64.DEFAULT)
                Logger2.d("receiveFile, filename: $filename, bytesLen: ${bytes.size}")
                requestStoragePermission(SaveImageAction(this, filename, bytes))
            }

            "receiveBase64" -> {
                payload ?: return
                val filename = payload.optString("filename")
                if (filename.isNullOrEmpty()) {
                    Logger2.e("receiveBase64, filename is null or empty")
                    return
                }
                val base64Data = payload.optString("file")
                // For "data:image/png;base64,AAAA" the groups are "image", "png" and "AAAA"; types
                // with digits or symbols, such as image/svg+xml, do not match.
                val matcher = Pattern.compile("^data:([a-zA-Z]+)/([a-zA-Z]+);base64,(.+)$").matcher(base64Data)
                if (!matcher.find()) {
                    Logger2.e("invalid base64 data")
                    return
                }
                val fileType = matcher.group(1)
                val fileSuffix = matcher.group(2)
                val realBase64 = matcher.group(3)
                if (realBase64.isNullOrEmpty()) {
                    Logger2.e("receiveBase64, file data is null or empty")
                    return
                }
                // Any other type, such as application/pdf, is logged and dropped.
                if (fileType != "image") {
                    Logger2.e("receiveBase64, only image data can be save")
                    return
                }
                val bytes = Base64.decode(realBase64, Base64.DEFAULT)
                Logger2.d("receiveBase64, filename: $filename, bytesLen: ${bytes.size}")
                // The data URL's subtype, such as png, is passed on as the file suffix.
                requestStoragePermission(
                    DialogSaveAction(
                        this, filename, fileSuffix, bytes,
                        1
                    )
                )
            }

            else -> super.handleJsAction(action, payload)
        }
    }

    companion object {
        /** The code the page's answer to initClientPortal is read with (ClientPortalValueCallback). */
        const val DEFAULT_CODE = 0
    }
}
