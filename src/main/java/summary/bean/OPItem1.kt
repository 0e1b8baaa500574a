/*
 * Holds one open position read from the serialized feed, plus a live market price and trade UPL
 * that are never serialized and are set after reading. The display quantity, average price and
 * parsed topic are computed on first read and cached. Whether the position is an LME prompt date
 * is worked out from the instrument and series codes. That flag, with the 3M prices, decides how
 * the market price is shown.
 */
package summary.bean

import app.ui.view.firstChar
import app.ui.view.isFuture
import app.ui.view.isOption
import app.model2.ApiError
import app.util.formatTruncated
import app.util.safeSignum
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class OPItem1(
    // 平均价
    @SerialName("AveragePrice")
    @Contextual
    var averagePrice: BigDecimal,
    // 合约代码
    @SerialName("InstrumentCode")
    val instrumentCode: String,
    // 头寸
    @SerialName("OpenQuantity")
    @Contextual
    val openQty: BigDecimal,
    // 商品/合约描述
    @SerialName("ProductDesc")
    val productDesc: String,
    // 序列代码
    @SerialName("SeriesCode")
    val seriesCode: String,
    // 交易序列代码
    @SerialName("SeriesTradeCode")
    val seriesTradeCode: String,
    @SerialName("Swap")
    @Contextual
    val swap: BigDecimal,
    @SerialName("Topic")
    val topic: String,
    // 实时市场价格
    @Transient
    var marketPrice: BigDecimal? = null,
    // 仓单计算UPL
    @Transient
    var tradeUPL: BigDecimal? = null
) {

    var omnibus: Boolean = false

    // 显示平均价格
    var displayAvgPrice: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                // Cached once it is non-empty. For example, 12.500 shows as "12.5", and any zero
                // shows as "0".
                field = if (averagePrice.signum() == 0) BigDecimal.ZERO.toPlainString() else averagePrice.stripTrailingZeros().toPlainString()
            }
            return field
        }

    // 显示数量
    var displayQty: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                // Only positive quantities get a leading "+"; zero and negative values show as
                // formatted.
                field = if (openQty.safeSignum() > 0) "+" + openQty.formatTruncated(true, 2) else openQty.formatTruncated(true, 2)
            }
            return field
        }

    // 缓存的topic bean
    @SerialName("_topicBean")
    var topicBean: ApiError? = null
        get() {
            if (field == null) {
                // Parsed from topic only once; if fromTopic returns null, it is tried again on the
                // next read.
                field = ApiError.fromTopic(topic)
            }
            return field
        }

    // 是否LME且是prompt date
    @SerialName("_isPromptDateLME")
    var isPromptDateLME: Boolean? = null

    // 3M推送的topic
    var priceTopic3M: String? = null

    // 原价格(非display价格)
    var rawPrice: String? = null

    // LME的3M last price
    var last3M: String? = null

    // LME的3M Daily Settlement Price
    var ydsp3M: String? = null

    // 显示市场价格
    fun getDisplayMarketPrice(): String {
        val itemBean = topicBean
        // Shows "--" when the topic bean is missing or invalid, or when no market price has been
        // set.
        if (itemBean == null || !itemBean.isValid) {
            return "--"
        }
        val tempMarketPrice: BigDecimal? = marketPrice
        var tempMark = "--"
        if (tempMarketPrice == null) {
            return tempMark
        }
        // For an LME prompt date with both 3M prices known, the price is marked with "*" and
        // trailing zeros are stripped, so 2500.50 becomes "*2500.5". Otherwise the full scale is
        // kept.
        return if (isLme() && last3M != null && ydsp3M != null) {
            "*" + (if (tempMarketPrice.signum() == 0) BigDecimal.ZERO.toPlainString() else tempMarketPrice.stripTrailingZeros().toPlainString())
        } else {
            tempMarketPrice.toPlainString()
        }
    }

    /** The LME 3M topic whose prices adjust this prompt date's price, and those prices. */
    val linkedTopic: String? get() = priceTopic3M
    /**
     * These accessors alias last3M and ydsp3M, so writes through them change those fields.
     */
    var linkedPrice: String?
        get() = last3M
        set(value) { last3M = value }
    var linkedBasePrice: String?
        get() = ydsp3M
        set(value) { ydsp3M = value }
    /**
     * True once a 3M topic is set, even before any 3M price arrives.
     */
    fun usesLinkedPrice(): Boolean = isLme() && priceTopic3M != null
    /** The key of the position's latest price (its series). */
    val priceKey: String get() = seriesCode
    /**
     * Uses the same key as priceKey.
     */
    val dealerGroup: String get() = seriesCode

    /**
     * The JvmName stops this getter clashing on the JVM with the getDisplayMarketPrice function.
     */
    val displayMarketPrice: String @JvmName("displayMarketPriceValue") get() = getDisplayMarketPrice()

    fun isFutureOrOption(): Boolean {
        return instrumentCode.firstChar().isFuture() || instrumentCode.firstChar().isOption()
    }

    // 是否LME且是prompt date
    fun isLme(): Boolean {
        if (isPromptDateLME == null) {
            // 通过seriesCode 是否M结尾来判断是否prompt date
            isPromptDateLME = instrumentCode.firstChar() == 'L' && seriesCode.lastOrNull() != 'M'
        }
        return isPromptDateLME!!
    }
}

/** The name the summary screens know an open position (Item1 of GetOpenPositionList) by. */
typealias OpItem = OPItem1
