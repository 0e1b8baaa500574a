package components

import app.ui.dialog.DialogTextWithAlpha

/** A trade parameter's text (the depth ticket's rows): the lowered `Text` faded by its alpha, [DialogTextWithAlpha]. */
object TradeParamTexts {
    val TradeParamText = ::DialogTextWithAlpha
}
