/*
 * When invoked with a terms item, it logs the item's url and opens that url in WebViewActivity
 * from the bound AboutUsActivity, using the item's title.
 */
package com.jaltaren.am.profile

import app.logging2.Logger2
import app.profile.bean.TermsAndConditionsBean as TermsItem
import com.jaltaren.web.WebViewActivity
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class AboutUsTermsHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (TermsItem) -> Unit {
    override fun invoke(p0: TermsItem) {
        // The receiver must be an AboutUsActivity, or this cast throws.
        val activity = this.receiver as AboutUsActivity
        Logger2.v("actionTerms, url=${p0.url}")
        WebViewActivity.start(activity, p0.url, p0.title)
    }
}
