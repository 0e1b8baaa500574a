/*
 * Wraps a product type string and turns it into a display label by matching a character derived
 * from that string against a fixed set of string resources. The label is recomputed on every read
 * of typeName rather than stored, so it reflects whatever getString returns at that moment. Only
 * type decides equality and hashing.
 */
package app.watchlist.bean

import app.coroutine.StringResourceUtil.getString
import app.ui.view.CharHelper as ProductTypeUtils
import app.watchlist.WatchlistStringRes

/**
 * Tradable products
 */
class TradableProductBean(
    val type: String,//产品类型
) {

    val typeName: String
        get() {//取产品类型对应的语言
            // Starts from the raw type. A character matched by none of the branches below, such as
            // 'Z', leaves name unchanged, so typeName returns the type string itself.
            var name = type
            val prodType = ProductTypeUtils.toChar(name)
            // The when has no else branch, so unmatched characters simply skip every assignment.
            when (prodType) {
                'F' -> {
                    name = getString(WatchlistStringRes.wt_futures)
                }

                'L' -> {
                    name = getString(WatchlistStringRes.wt_lme_metals)
                }

                'X' -> {
                    name = getString(WatchlistStringRes.wt_forex_otc)
                }

                'S' -> {
                    name = getString(WatchlistStringRes.wt_spreads)
                }

                'O' -> {
                    name = getString(WatchlistStringRes.wt_options)
                }

                'E' -> {
                    name = getString(WatchlistStringRes.wt_stocks)
                }

                'V', 'T' -> {
                    name = getString(WatchlistStringRes.wt_etfs)
                }

                'W' -> {
                    name = getString(WatchlistStringRes.wt_warrant)
                }

                'P' -> {
                    name = getString(WatchlistStringRes.wt_precious_metals_otc)
                }

                'C' -> {
                    name = getString(WatchlistStringRes.wt_cfd)
                }
            }
            return name
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradableProductBean) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "TradableProductBean(type=$type)"
    }

}
