package app.ui.text

import app.block.PagerScroller

/** The login screen's Demo tab (kind 5): scrolls the pager of [target] to the demo page. */
class StateActionLambda(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = (target as PagerScroller).invoke(1)
}
