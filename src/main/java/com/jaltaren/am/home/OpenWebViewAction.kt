/*
 * Opens the banner at the given index in WebViewActivity. It uses the banner's Chinese URL when
 * the locale helper reports Chinese and titles the page from the banner type.
 */
package com.jaltaren.am.home

import com.jaltaren.web.WebViewActivity
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import app.coroutine.LanguageUtil as LocaleHelper

/** (Int) -> Any：依 index 打開對應的網頁 */
class OpenWebViewAction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int) -> Any? {
    override fun invoke(index: Int): Any? = with(receiver as HomeFragment) {
        // An index past the end of the banner list gives null, and the tap is ignored.
        val banner = homeViewModel.banners.value.getOrNull(index)
        if (banner != null) {
            val url = when (LocaleHelper.isChinese()) {
                true -> banner.urlCN
                else -> banner.url
            }
            // Only the first letter is title-cased, with Locale.ROOT so device language has no
            // effect; for example, promotion becomes Promotion.
            WebViewActivity.start(
                requireContext(), url,
                title = banner.type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            )
        }
        Unit
    }
}
