/*
 * Defines the closed set of trade events, so a `when` over TradeEvent can cover every case without
 * an else branch; singleton steps carry no data, while Progress, Alert and RDS carry a payload.
 */
package app.trade.bean

sealed class TradeEvent {

    data object GTDPreMarket : TradeEvent() {
        override fun toString(): String {
            return "GTDPreMarket"
        }
    }

    data object PreMarketGTD : TradeEvent() {
        override fun toString(): String {
            return "PreMarketGTD"
        }
    }

    data class Progress(val show: Boolean) : TradeEvent()

    data class Alert(val title: String, val msg: String) : TradeEvent()

    /**
     * Wraps the Parcelable RDSBean as the event's payload.
     */
    data class RDS(val bean: RDSBean) : TradeEvent()

    data object Preview : TradeEvent() {
        override fun toString(): String {
            return "Preview"
        }
    }

    data object PlaceOrder : TradeEvent() {
        override fun toString(): String {
            return "PlaceOrder"
        }
    }

    data object PlaceSuccess : TradeEvent() {
        override fun toString(): String {
            return "PlaceSuccess"
        }
    }


}
