package com.jaltaren.am.home.webinars

import app.home.bean.WebinarsBean

/** Opens a webinar's page (its `urlDetail`). */
class WebinarLinkOpener(private val open: (WebinarsBean) -> Unit) : (WebinarsBean) -> Unit {
    override fun invoke(webinar: WebinarsBean) = open(webinar)
}

/** The webinars page's back action: finishes the page. */
class WebinarsFinishAction(private val finish: () -> Unit) : () -> Unit {
    override fun invoke() = finish()
}
