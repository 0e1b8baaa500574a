/*
 * Hosts the chart's WebView inside a padded area. It turns the given padding scope into a modifier
 * and calls ProgressWebView with the WebView state and the create and update callbacks.
 */
package app.chart.compose

import android.webkit.WebView
import androidx.compose.foundation.layout.OooO0o0_2
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import app.compose.joins.isSkipping
import app.webview.WebViewState
import kotlin.jvm.internal.Lambda
import layout.PaddingScope
import androidx.compose.runtime.Composer

class WebViewContent(
    @JvmField val webViewState: WebViewState,
    @JvmField val onCreated: (WebView) -> Unit,
    @JvmField val onUpdate: (WebView) -> Unit
) : Lambda<Unit>(3), Function3<PaddingScope, Composer, Int, Unit> {
    override fun invoke(
        it: PaddingScope,
        composer: Composer,
        i: Int
    ) {
        var i = i
        // If the caller did not report whether the scope changed (bits 0xE all zero), the composer
        // is asked directly. It records 0x4 if the scope changed, or 0x2 if it did not.
        if ((i and 0xE) == 0) {
            i = i or if (composer.changed(it)) 0x4 else 0x2
        }
        // The masked value is 18 only when bit 0x2 (scope unchanged) and bit 0x10 are both set. A
        // changed scope sets 0x4 instead and leaves 0x2 clear, so the body runs.
        if ((i and 0x5B) != 18 || !composer.isSkipping()) {
            // The modifier is built from Modifier.Companion and the padding scope, then chained
            // with OooO0o_2.OooO0OO. The state and both callbacks come straight from the fields.
            ProgressWebView(
                webViewState,
                OooO0o0_2.OooO0o0(Modifier.Companion, it).then(OooO0o_2.OooO0OO),
                false,
                onCreated,
                onUpdate,
                null,
                null,
                composer,
                0,
                100
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
