package actions

import app.watchlist.bean.TradableProductBean

/** A product-type tag of the watchlist add page: opens the pages of [product] through [navigator]. */
class ContractTypeAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val navigator: (TradableProductBean) -> Unit,
    private val product: TradableProductBean,
) : () -> Unit {
    override fun invoke() = navigator(product)
}
