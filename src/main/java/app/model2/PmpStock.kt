/*
 * Holds one instrument's fixed identity fields alongside mutable quote fields (bid, ask, last,
 * volumes, open/high/low/close, previous settlement, total volume). The market depth state is
 * built lazily from topic on the first call to isTopicActive or getTopicLabel and then cached in
 * topicBean. Parcelling writes the nine identity fields and reads them back in the same order, so
 * a restored object starts with every quote field empty.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import kotlin.text.firstOrNull as firstCharOrNull

/**
 * As a data class, equals, hashCode, copy and toString cover all twenty-one constructor
 * parameters, including the mutable quotes and topicBean; tempLabel is declared in the body and is
 * left out of them.
 */
data class PmpStock(
    val seriesCode:String,
    val instrumentCode:String,
    val displayName:String,
    val topic:String,
    val tradeCode:String,
    val priceQuoteId:String,
    val active:Boolean,
    val delayed:Boolean,
    val omnibus:Boolean,
    var bidPrice:String?,
    var askPrice:String?,
    var lastPrice:String?,
    var bidVolume:String?,
    var askVolume:String?,
    var openPrice:String?,
    var highPrice:String?,
    var lowPrice:String?,
    var closePrice:String?,
    var ydsp:String?,//前收盘价 昨日结算价
    var totalVolume:String?,//总成交量
    var topicBean: MarketDepthState?,
) : Parcelable {

    /**
     * Leaves all twelve quote fields and topicBean null; createFromParcel relies on this.
     */
    constructor(
        seriesCode:String,
        instrumentCode:String,
        displayName:String,
        topic:String,
        tradeCode:String,
        priceQuoteId:String,
        active:Boolean,
        delayed:Boolean,
        omnibus:Boolean
    ) : this(seriesCode,instrumentCode,displayName,topic,tradeCode,priceQuoteId,active,delayed,omnibus,null,null,null,null,null,null,null,null,null,null,null,null)

    /**
     * If the bean is still null after the create attempt, this reports true, and creation is tried
     * again on the next call.
     */
    fun isTopicActive(): Boolean {
        if (topicBean == null) {
            topicBean = MarketDepthState.create(topic)
        }
        return topicBean?.isActive() ?: true
    }

    /**
     * Shares the lazy creation with isTopicActive, so whichever runs first builds the cached bean.
     */
    fun getTopicLabel(): String? {
        if (topicBean == null) {
            topicBean = MarketDepthState.create(topic)
        }
        return topicBean?.getLabel()
    }

    /**
     * The JvmName keeps this getter's JVM signature apart from the explicit getTopicLabel method.
     */
    val topicLabel: String? @JvmName("topicLabelValue") get() = getTopicLabel()

    val exchangeCode: Char @JvmName("exchangeCodeValue") get() = getExchangeCode()

    /**
     * For example, instrumentCode "600519" gives '6', and an empty code gives '-'.
     */
    fun getExchangeCode(): Char {
        return instrumentCode.firstCharOrNull() ?: '-'
    }

    @Transient
    var tempLabel:String?=null

    override fun describeContents(): Int {
        return 0
    }

    // Only the first nine fields are parcelled; prices, volumes and the topic bean are not
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly.
        dest.writeString(seriesCode)
        dest.writeString(instrumentCode)
        dest.writeString(displayName)
        dest.writeString(topic)
        dest.writeString(tradeCode)
        dest.writeString(priceQuoteId)
        // Booleans travel as 1 or 0 and are read back as != 0.
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (delayed) 1 else 0)
        dest.writeInt(if (omnibus) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PmpStock?> = object : Parcelable.Creator<PmpStock?> {
            // The non-null assertions hold because writeToParcel writes only non-null String
            // fields.
            override fun createFromParcel(source: Parcel): PmpStock {
                return PmpStock(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PmpStock?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/** A stock as the summary's chart check builds it (its own names for the parameters). */
fun PmpStock(
    seriesCode: String, instrumentCode: String, shortName: String, topicId: String, tradeCode: String,
    priceQuote: CharSequence, active: Boolean, delay: Boolean, oversea: Boolean,
): PmpStock = PmpStock(seriesCode, instrumentCode, shortName, topicId, tradeCode, priceQuote.toString(), active, delay, oversea)
