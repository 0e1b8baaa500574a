package app.marketdepth.ui

import app.market.PriceDisplay

/** What a tap on a level of the ladder does: [bid] is true below the middle of the ladder. */
fun interface OnPriceLevelClickHandler {
    fun onPriceLevelClick(level: PriceDisplay, bid: Boolean)
}
