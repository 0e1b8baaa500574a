package util

import app.pmp.PMPManager2
import app.ui.view.CharHelper

/** The label of the feed connection serving [seriesCode]'s product (the id its connection states carry). */
fun toPmpId(seriesCode: String): String =
    PMPManager2.instance.clients.findRequest(CharHelper.toChar(seriesCode))?.getConfig()?.label.orEmpty()
