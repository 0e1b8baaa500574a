/*
 * Opens a tapped text link in WebViewActivity, titled with rdsTitle.
 */
package app.trade.ui

import android.content.Context

import com.jaltaren.web.WebViewActivity

class WebLinkHandler(
    @JvmField val context: Context,
    @JvmField val rdsTitle: String,
) : androidx.compose.ui.text.LinkInteractionListener {
    override fun onClick(link: androidx.compose.ui.text.LinkAnnotation) {
        app.logging2.Logger2.d("linkInteraction: $link")
        // Only Url annotations are handled here. Any other LinkAnnotation makes this cast throw
        // ClassCastException.
        val urlLink = link as androidx.compose.ui.text.LinkAnnotation.Url
        WebViewActivity.start(context, urlLink.url, rdsTitle)
    }
}
