package app.trade.ui

import android.content.Context

import com.jaltaren.web.WebViewActivity

class WebLinkHandler(
    @JvmField val context: Context,
    @JvmField val rdsTitle: String,
) : o0000.OooO0o_2 {
    override fun OooO00o(link: o0000.OooO0o0_2) {
        app.logging2.OooO00o_2.OooO0o0("linkInteraction: $link")
        val urlLink = link as o0000.OooO0o0_2.OooO0O0_2
        WebViewActivity.start(context, urlLink.OooO00o, rdsTitle)
    }
}
