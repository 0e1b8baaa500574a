/*
 * Holds one contract's specification decoded by kotlinx.serialization from the JSON keys named in
 * each @SerialName, with BigDecimal fields resolved through a contextual serializer that the Json
 * instance's serializers module has to provide. The bean keeps no mutable state. displayName and
 * formatMargin build display text from its fields.
 */
@file:UseContextualSerialization(BigDecimal::class)

package app.trade.bean

import app.support.joinThreeStrings
import app.ui.view.firstChar
import app.util.formatFixed
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseContextualSerialization

/**
 * Properties without defaults are required keys when decoding; the last six decode to null when
 * their keys are absent.
 */
@Serializable
data class ContractSpecDetailBean(
    @SerialName("TickSize") val tickSize: BigDecimal, // 最小刻度
    @SerialName("SeriesCode") val seriesCode: String, // 合约本身代码
    @SerialName("SeriesTradeCode") val seriesTradeCode: String, // 合约所属系列代码
    @SerialName("TradeCode") val tradeCode: String, // 交易代码
    @SerialName("TradingSession") val tradingSession: String, // 交易时段
    @SerialName("InstrumentCode") val instrumentCode: String, // 品种代码
    @SerialName("InstrumentName") val instrumentName: String, // 品种描述
    @SerialName("ExchangeCode") val exchangeCode: String, // 交易所代码
    @SerialName("ContractSize") val contractSize: BigDecimal, // 合约规格
    @SerialName("ContractMonth") val contractMonth: String, // 合约月份
    @SerialName("Close") val closeTime: String, // 停盘时间
    @SerialName("Open") val openTime: String, // 开盘时间
    @SerialName("FirstNoticeDate") val firstNoticeDate: String, // 首次通知日
    @SerialName("LastTradingDate") val lastTradingDate: String, // 最后交易日
    @SerialName("LongMarginAmt") val longMarginAmt: BigDecimal, // 多仓按金额
    @SerialName("MarginCurrencyCode") val marginCurrencyCode: String, // 保证金货币
    @SerialName("Multiplier") val multiplier: BigDecimal, // 乘数
    @SerialName("MinOrderSize") val minOrderSize: BigDecimal? = null, //最小起订量
    @SerialName("MaxOrderSize") val maxOrderSize: BigDecimal? = null, //最大起订量
    @SerialName("InitialMarginPercentage") val initialMarginPercentage: BigDecimal? = null, // 首次保证金比例
    @SerialName("QuotedCurrency") val quotedCurrency: String? = null, //计价货币
    @SerialName("PnLCurrency") val pnLCurrency: String? = null, // 盈亏货币
    @SerialName("TradingAccess") val tradingAccess: String? = null // 交易权限
){
    /** The contract as the ticket names it: instrument and month. */
    fun displayName(): String = "$instrumentName $contractMonth"

    /**
     * 保证金显示文本: 金额为零时返回 "--";
     * 品种代码以 S 或 O 开头时按 金额 x 乘数 计算 (乘数为零时返回 "--"),
     * 结果后接保证金货币。
     */
    fun formatMargin(): String {
        // The same "--" placeholder is returned for a zero margin amount and for a zero multiplier
        // on S or O codes.
        val dollarSign: String = "--"
        val zero: BigDecimal = BigDecimal.ZERO
        return when {
            // compareTo ignores scale, so an amount of 0 or 0.00 both take this branch before any
            // formatting happens.
            longMarginAmt.compareTo(zero) == 0     -> {
                dollarSign
            }
            // Only the first character of instrumentCode picks the branch, so any code starting
            // with S or O is scaled by the multiplier.
            instrumentCode.firstChar() == 'S'
                    || instrumentCode.firstChar() == 'O' -> {
                when {
                    multiplier != zero -> {
                        // For example, an amount of 500 and a multiplier of 10 give 5000, which is
                        // passed to formatFixed(2, true) and then joined with a space and
                        // marginCurrencyCode.
                        longMarginAmt.multiply(multiplier)
                            .formatFixed(2, true)
                            .joinThreeStrings(" ", marginCurrencyCode)
                    }
                    else                 -> {
                        dollarSign
                    }
                }
            }
            else                   -> {
                // Codes not starting with S or O show longMarginAmt as is, without applying the
                // multiplier.
                longMarginAmt.formatFixed(2, true)
                    .joinThreeStrings(" ", marginCurrencyCode)
            }
        }
    }
}
