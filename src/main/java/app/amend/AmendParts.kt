package app.amend

import app.trade.bean.AOSpecItem1
import app.trade.bean.AOSpecItem2
import app.trade.bean.AmendOrderSpecBean
import app.trade.bean.ContractSpecBean
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The amend answer's data: the amended order's id. */
typealias OrderData = String

/** The amend summary's order (Item1) under the names the amend model reads: the fields it shows, in its order. */
class AmendOrderDetail(private val order: AOSpecItem1) {
    val bidPrice: BigDecimal get() = order.orderQty
    val noPrice: BigDecimal get() = order.orderQty
    val minPrice: BigDecimal get() = order.limitPrice
    val maxPrice: BigDecimal get() = order.stopPrice
    val midPrice: BigDecimal get() = order.stopLimitPrice
    val lastMinPrice: BigDecimal get() = order.stopLimitPrice
    val pmpCode: String get() = order.seriesCode
    val orderType: String get() = order.orderType
    val side: Int get() = order.buySell
}

val AmendOrderSpecBean.params: AOSpecItem1 get() = item1
val AmendOrderSpecBean.orderDetail: AmendOrderDetail get() = AmendOrderDetail(item1)
val AmendOrderSpecBean.quote: AmendOrderDetail get() = orderDetail
val AmendOrderSpecBean.spec: AOSpecItem2 get() = item2
val AmendOrderSpecBean.amendPrice: BigDecimal? get() = item2.tickSize
fun AmendOrderSpecBean.topicResult() = topicBean
val AOSpecItem2.decimals: Int get() = decimalPoint
val ContractSpecBean.defaultPrice: BigDecimal get() = tickSize
fun ContractSpecBean.getLotSize(): BigDecimal = contractSizeOrOne

/** The amend screen's refusals: each message [validate] is given is shown once by the screen's prompt (`InitDataCoroutine`). */
class AmendForm {
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    suspend fun validate(refOrderId: String) = messages.emit(refOrderId)

    fun asFlow(): Flow<String> = messages
}

/** Counts the live price updates that changed the amend form. */
class ReloadTrigger {
    val count = androidx.compose.runtime.mutableIntStateOf(0)

    fun trigger() {
        count.intValue++
    }
}

/** The order-state push's rows (label, value), as the receiver parses its items. */
val app.push.OrderStateBean.rows: List<Pair<String, String>>
    get() = items.filterIsInstance<Pair<*, *>>().map { it.first.toString() to it.second.toString() }

/** The instrument a futures order-state push names (its symbol), and the series' product the spec is for. */
val ContractSpecBean.instrumentName: String get() = instrumentCode
val ContractSpecBean.tradingAccess: String get() = seriesCode
