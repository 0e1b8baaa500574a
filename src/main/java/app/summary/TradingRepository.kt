/*
 * Caches trading data for the summary screens: client fund, currencies, exchange rates,
 * instruments, open positions and latest prices, all loaded through a SummaryRepository that is
 * created on first use. Each fetch method converts its API call into an Outcome, logs a Failure,
 * updates its cache only on Success, and returns whether it succeeded. fetchOpenPositions reads
 * instrumentsById and latestPrices, so loading instruments first lets positions pick up their
 * scale and omnibus values. convertAmount and baseCurrency depend on the rate list stored by
 * fetchExchangeRateList.
 */
package app.summary

import androidx.core.content.edit
import app.calc.findRate
import app.countryinfo.AppSettings
import app.logging2.Logger2
import app.model2.Outcome
import app.ui.view.CharHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import o0O0oo.OooOO0o_2
import summary.api.SummaryRepository
import summary.bean.ClientFundBean
import summary.bean.CurrencyBean
import summary.bean.ExchangeRateBean
import summary.bean.OpenPositionBean
import summary.bean.OpenPositionInstrumentBean

/**
 * Only latestPrices is a concurrent map and only getApiService takes a lock; the other fields are
 * plain vars and hash maps.
 */
class TradingRepository {
    // 用于存储当前使用的货币代码（如 "USD", "HKD" 等）
    var baseCurrency: String = ""

    // 存储汇率信息
    var exchangeRate: BigDecimal = BigDecimal.ONE

    // 用于存储缓存的可选货币对
    var currencies: List<ExchangeRateBean> = listOf()
    /**
     * The subset of currencies whose settleCurrencyCode is "USD", replaced on each successful
     * fetchExchangeRateList.
     */
    var usdCurrencies: List<ExchangeRateBean> = listOf()

    /**
     * Stays null until fetchClientFund first succeeds, and a later failed fetch keeps the previous
     * value.
     */
    var clientFund: ClientFundBean? = null

    /**
     * Rebuilt from scratch on each successful fetchCurrencyList; if a code appears twice, the
     * later entry wins.
     */
    val currenciesByCode = hashMapOf<String, CurrencyBean>()
    // 用于存储缓存的合约信息
    val instrumentsById = hashMapOf<String, OpenPositionInstrumentBean>()
    // 用于存储当前的持仓列表
    var positionSummary: OpenPositionBean? = null
    /**
     * Pairs of CharHelper.charOf(instrument code) and a topic name, collected by
     * fetchOpenPositions, and empty when the position list is empty.
     */
    var positionItems: List<Pair<Char, String>> = listOf()

    /**
     * Keyed by series code; fetchOpenPositions copies a matching entry into each item's
     * marketPrice.
     */
    val latestPrices = ConcurrentHashMap<String, BigDecimal>()

    // The names the screens read these under
    val currency: String get() = baseCurrency
    val exchangeRates: List<ExchangeRateBean> get() = currencies
    val openPositions: OpenPositionBean? get() = positionSummary
    /**
     * JvmName keeps these JVM names apart from the setters the compiler generates for the var
     * properties, which would otherwise have the same signatures.
     */
    @JvmName("changeBaseCurrency") fun setBaseCurrency(code: String) { baseCurrency = code }
    @JvmName("changeExchangeRate") fun setExchangeRate(rate: BigDecimal) { exchangeRate = rate }
    /**
     * The getter is renamed so it does not clash on the JVM with getApiService(), which creates
     * the instance when this is null.
     */
    @get:JvmName("apiServiceOrNull") var apiService: SummaryRepository? = null

    /**
     * 将一个金额从其合约的交割币种转换到目标货币。
     *
     * @param amount 要转换的金额 (从合约的 settleCurrency 开始)
     * @param instrument 包含该金额的合约信息
     * @param targetCurrency 要转换到的目标货币代码 (如果为null，则使用 this.baseCurrency)
     * @return 转换后的金额
     */
    fun convertAmount(
        amount: BigDecimal,
        instrument: OpenPositionInstrumentBean,
        targetCurrency: String?
    ): BigDecimal {
        // A null target falls back to baseCurrency, so it depends on fetchExchangeRateList having
        // run.
        val effectiveTargetCurrency = targetCurrency ?: baseCurrency
        var convertedAmount = amount
        val settleCurrency = instrument.settleCurrencyCode

        // When both codes match, the amount is returned unchanged.
        if (settleCurrency != effectiveTargetCurrency) {
            // This is a multiplier, not an amount. If settleCurrency is already USD or no USD rate
            // exists, it stays 1 and step 2 searches from settleCurrency directly.
            var intermediateAmount = BigDecimal.ONE
            var intermediateCurrency = settleCurrency

            // 步骤1: 尽可能地将结算货币转换为 USD，作为一个标准的中间货币
            if (settleCurrency != "USD") {
                // 尝试 settleCurrency -> USD
                val toUsdRate = findRate(currencies, settleCurrency, "USD")
                // A direct settle to USD rate is preferred over inverting a USD to settle rate.
                if (toUsdRate != null) {
                    intermediateAmount = toUsdRate
                    intermediateCurrency = "USD"
                } else {
                    // 尝试 USD -> settleCurrency
                    val fromUsdRate = findRate(currencies, "USD", settleCurrency)
                    if (fromUsdRate != null) {
                        // For example, a USD to HKD rate of 7.8 gives a factor of 1/7.8, rounded
                        // to 15 places: 0.128205128205128.
                        intermediateAmount = BigDecimal.ONE.divide(fromUsdRate, 15, RoundingMode.HALF_DOWN) // 这是最终要 multiply 的因子
                        intermediateCurrency = "USD"
                    }
                }
            }

            // 步骤2: 将中间币种 (现在通常是USD) 转换到最终的目标货币
            val finalRate = findRate(currencies, intermediateCurrency, effectiveTargetCurrency)
            if (finalRate != null) {
                // 直接汇率 (e.g., USD -> HKD)
                convertedAmount = amount.multiply(intermediateAmount).multiply(finalRate)
            } else {
                // 尝试反向汇率 (e.g., HKD -> USD)
                val inverseFinalRate = findRate(currencies, effectiveTargetCurrency, intermediateCurrency)
                if (inverseFinalRate != null) {
                    // A zero rate in the list would make this divide throw ArithmeticException.
                    val calculatedFactor = BigDecimal.ONE.divide(inverseFinalRate, 15, RoundingMode.HALF_DOWN)
                    convertedAmount = amount.multiply(intermediateAmount).multiply(calculatedFactor)
                }
                // 如果两种方式都找不到，则返回原金额
            }
        }
        return convertedAmount
    }

    /**
     * 调用 API 加载客户资金信息
     */
    suspend fun fetchClientFund(): Boolean {
        val outcome = getApiService().getClientFund().asOutcome()
        if (outcome is Outcome.Failure) {
            Logger2.error("getClientFund error: ${outcome.msg}", outcome.cause)
        }

        if (outcome is Outcome.Success) {
            clientFund = outcome.value
        }

        return outcome is Outcome.Success
    }

    /**
     * 调用 API 加载货币列表
     */
    suspend fun fetchCurrencyList(): Boolean {
        val outcome = getApiService().getCurrencyList().asOutcome()
        if (outcome is Outcome.Failure) {
            Logger2.error("getCurrencyList error: ${outcome.msg}", outcome.cause)
        }

        if (outcome is Outcome.Success) {
            // The map is cleared only on success, so a failed call keeps the previous map and
            // codes dropped from a new list do not linger.
            currenciesByCode.clear()
            outcome.value.forEach { currency ->
                currenciesByCode[currency.currencyCode] = currency
            }
        }
        return outcome is Outcome.Success
    }

    /**
     * 调用 API 加载汇率列表，并处理用户选择的货币逻辑。
     */
    suspend fun fetchExchangeRateList(): Boolean {
        val outcome = getApiService().getExchangeRateList().asOutcome()
        if (outcome is Outcome.Failure) {
            Logger2.error("getExchangeRateList error: ${outcome.msg}", outcome.cause)
        }

        if (outcome is Outcome.Success) {
            val rateList = outcome.value
            currencies = rateList

            // 过滤出 toCurrency 是 USD 的项
            usdCurrencies = rateList.filter { it.settleCurrencyCode == "USD" }

            // 1. 尝试从本地存储获取用户选择的基础货币
            val savedCurrency = AppSettings.appSettings2.getString("selected_currency", null)
            var inputCurrency: ExchangeRateBean? = null

            if (!savedCurrency.isNullOrEmpty()) {
                // The saved code is matched only against entries that settle in USD.
                inputCurrency = rateList.find { it.baseCurrencyCode == savedCurrency && it.settleCurrencyCode == "USD" }
            }

            // 2. 如果找不到保存的币种或没有保存，则默认使用 USD
            if (inputCurrency == null) {
                // If no USD/USD entry exists, inputCurrency stays null and baseCurrency and
                // exchangeRate keep their old values, but "USD" is still saved, replacing any
                // saved code that was not found.
                inputCurrency = rateList.find { it.baseCurrencyCode == "USD" && it.settleCurrencyCode == "USD" }
                // 同时将其保存为默认值
                AppSettings.appSettings2.edit { putString("selected_currency", "USD") }
            }

            // 3. 如果找到了目标货币（保存的或默认的），则更新汇率
            inputCurrency?.let {
                baseCurrency = it.baseCurrencyCode
                // 仓位汇率是目标货币 (to_currency) 对基础货币 (from_currency) 的
                exchangeRate = BigDecimal.ONE.divide(it.conversionRate, 15, RoundingMode.DOWN)
            }
        }

        return outcome is Outcome.Success
    }

    /**
     * 调用 API 加载合约列表
     */
    suspend fun fetchInstrumentsByOpenPosition(): Boolean {
        val outcome = getApiService().getInstrumentList().asOutcome()
        if (outcome is Outcome.Failure) {
            Logger2.error("getInstrumentListByOpenPosition error: ${outcome.msg}", outcome.cause)
        }

        if (outcome is Outcome.Success) {
            // The map is never cleared, so instruments from earlier fetches remain, and a repeated
            // code overwrites its entry.
            outcome.value.forEach { instrument ->
                instrumentsById[instrument.instrumentCode] = instrument
            }
        }

        return outcome is Outcome.Success
    }

    /**
     * 调用 API 加载当前持仓列表
     */
    suspend fun fetchOpenPositions(): Boolean {
        val outcome = getApiService().getPositionSummary().asOutcome()
        if (outcome is Outcome.Failure) {
            Logger2.error("getOpenPositionList error: ${outcome.msg}", outcome.cause)
        }

        if (outcome is Outcome.Success) {
            positionSummary = outcome.value
            // item1 may be null, which is handled like an empty list below.
            val items = outcome.value.item1

            if (items?.isNotEmpty() == true) {
                val topics = LinkedList<Pair<Char, String>>()
                for (item in items) {
                    // 从 instrumentsById 缓存中查找匹配的合约
                    instrumentsById[item.instrumentCode]?.let { instrument ->
                        item.omnibus = instrument.omnibus
                        // 根据合约信息格式化均价，增加价格显示位数
                        val adjustedPriceDecimalPoint = if (instrument.decimalPoint < 8) instrument.decimalPoint + 2 else instrument.decimalPoint
                        item.averagePrice = item.averagePrice.setScale(adjustedPriceDecimalPoint, RoundingMode.HALF_UP)
                    }

                    // 关联缓存的实时行情
                    latestPrices[item.seriesCode]?.let { latestPrice ->
                        item.marketPrice = latestPrice
                    }

                    // 收集需要订阅的行情主题
                    item.topicBean?.topicName()?.let { topic ->
                        val instrument = item.instrumentCode
                        // All topics of one position share this char, including the 3M topic.
                        val ch = CharHelper.charOf(instrument)
                        topics.add(Pair(ch, topic))
                        // Only the 3M pair is checked for duplicates; base topics from several
                        // items with the same pair are all added.
                        if (item.isLme()){
                            // 特殊处理 LME 品种，生成 3 个月期货的主题
                            val priceTopic3M = OooOO0o_2.OooOoo(topic, item.seriesCode,"${instrument}.3M")
                            item.priceTopic3M = priceTopic3M
                            val pair = Pair(ch, priceTopic3M)
                            if (!topics.contains(pair)) {
                                topics.add(pair)
                            }
                        }
                    }
                }
                // This replaces the list only on success, so a failed fetch keeps the old topics.
                positionItems = topics
            } else {
                // 如果持仓列表为空，也需要清空主题列表
                positionItems = listOf()
            }
        }

        return outcome is Outcome.Success
    }

    /**
     * Checks without the lock first, then again inside synchronized(this), so callers racing here
     * create one instance; a value already assigned through apiService is used as is.
     */
    fun getApiService(): SummaryRepository =
        apiService ?: synchronized(this) {
            apiService ?: SummaryRepository().also { apiService = it }
        }
}
