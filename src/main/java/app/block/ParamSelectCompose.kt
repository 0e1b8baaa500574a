package app.block

import app.ui.view.CharHelper

/** The chart's trading panel picks its form by the product code of its contract. */
object ParamSelectCompose {
    /** Whether the product code is a share's (`E`): the panel with the shares' fields. */
    fun isBuy(productCode: Char): Boolean = CharHelper.isScaledType(productCode)
}
