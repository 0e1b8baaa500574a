package common

import app.ui.view.CharHelper

/** Whether a product code is a share's (`E`): the chart's preview then lists the shares' rows. */
fun Char.isLimit(): Boolean = CharHelper.isScaledType(this)
