/*
 * Keeps one trading-summary state per process and drives it from a private HandlerThread that
 * handles three message codes. Code 3 subscribes each supported position topic and then starts the
 * refresh loop. Code 2 applies a quote update to matching positions and sets dirty. Code 1 runs
 * every refreshIntervalMs: when active, logged in and dirty, it calls recalculateTotals, clears
 * dirty, emits on store, and then schedules itself again. destroy removes queued messages,
 * unsubscribes, resets the totals and the repository, and turns active off.
 */
package app.summary

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.calc.calculateSettlement
import app.calc.convertRate
import app.coroutine.ScopeHolder
import app.global.GlobalValue
import app.logging2.Logger2
import app.pmp.PMPManager2
import app.topic.TopicFields
import app.ui.view.CharHelper
import app.util.NumberFormatUtils
import summary.bean.OpItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 总览全局管理器。
 *
 * 持有 [model] 数据源，在独立线程中处理行情更新（[dirty]），
 * 并定时重新计算汇总数据。
 */
class SummaryMgr {

    /** 汇总数据更新后的通知流 */
    val store = MutableSharedFlow<Unit>()

    /** 数据源 */
    private var modelRef: TradingRepository? = null
    val model: TradingRepository @JvmName("model") get() = getModel()

    // ── 全局汇总数据（供 Activity 读取） ───────────────────

    /** 多空轧差后的浮动盈亏 */
    @JvmField var _totalNetOffUPL: BigDecimal = BigDecimal.ZERO

    /** 格式化后的账户结余 */
    @JvmField var positionValueText: String = "--"

    /** 格式化后的保证金 */
    @JvmField var liabilityText: String = "--"

    /** 格式化后的净销售所得 */
    @JvmField var netValueText: String = "--"

    /** 汇率处理后的净浮动盈亏 */
    @JvmField var convertedNetUpl: BigDecimal = BigDecimal.ZERO

    /** 累加的交易盈亏・非特殊产品 */
    @JvmField var otherValue: BigDecimal = BigDecimal.ZERO

    /** 累加的交易盈亏・特殊产品 */
    @JvmField var specialValue: BigDecimal = BigDecimal.ZERO

    /** 累加的市值・特殊产品（换算后） */
    @JvmField var fxValue: BigDecimal = BigDecimal.ZERO
    /**
     * Both are written only by recalculateTotals and only when clientFund is non-null, so
     * otherwise they keep their last values.
     */
    @JvmField var totalValue: BigDecimal = BigDecimal.ZERO
    @JvmField var totalProfit: BigDecimal = BigDecimal.ZERO

    // ── 内部状态 ───────────────────────────────────────────

    /** 脏标记：行情有变化时置 true，定时刷新时据此重新计算 */
    var dirty: Boolean = false

    /** 运行标志（destroy 时置 false） */
    val active = AtomicBoolean(true)

    // ── 定时刷新 Handler ──────────────────────────────────

    /** 定时刷新间隔（ms） */
    var refreshIntervalMs: Long = 2000L

    /** 独立线程的 Handler，驱动行情更新和定时刷新 */
    private val handler: Handler

    init {
        // Each instance starts its own thread, and messages run one at a time, so quote updates
        // and recalculations never overlap on it.
        val thread = HandlerThread("SummaryMgr")
        thread.start()
        handler = object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        // The loop is rescheduled even when nothing is recalculated, so it keeps
                        // ticking while logged out or idle.
                        if (active.get() && isEnabled && dirty) {
                            recalculateTotals()
                            dirty = false
                            // A MutableSharedFlow with default settings suspends emit until
                            // subscribers take the value, so the emit is launched in
                            // ScopeHolder.scope rather than on the handler thread.
                            ScopeHolder.scope.launch {
                                store.emit(Unit)
                            }
                        }
                        // 继续定时刷新
                        scheduleMessage(1, refreshIntervalMs)
                    }
                    2 -> {
                        // A message whose obj is not a TopicFields is dropped.
                        val tp = msg.obj as? TopicFields ?: return
                        val m = getModel()

                        var totalFields = 0
                        // Reads positionSummary directly rather than through positions, so login
                        // state is not rechecked here.
                        for (item in m.positionSummary?.item1 ?: emptyList()) {
                            val topic = tp.topic
                            val firstChar = CharHelper.firstChar(item.instrumentCode)

                            // 0：无变化；1：本品行情变化；2：关联行情变化
                            val changed = if (topic == item.topicBean?.seriesCode) {
                                when {
                                    // These letters take field "9" when it differs from rawPrice,
                                    // and fall back to field "16" only while rawPrice is still
                                    // null. Example: rawPrice null, no "9", "16" = "101.5" gives
                                    // rawPrice "101.5" and result 1.
                                    firstChar == 'F' || firstChar == 'O' || firstChar == 'L' -> {
                                        val old = item.rawPrice
                                        val last = if (tp.fdMap.containsKey("9")) tp.getField("9") else null
                                        when {
                                            last != null && last != old -> {
                                                item.rawPrice = last
                                                1
                                            }
                                            old == null && tp.fdMap.containsKey("16") -> {
                                                val value = tp.getField("16")
                                                if (value != null) {
                                                    item.rawPrice = value
                                                    1
                                                } else 0
                                            }
                                            else -> 0
                                        }
                                    }
                                    // Same rule, but the fallback field is "10"; since F, O and L
                                    // are tested first, those letters never reach this branch.
                                    CharHelper.isPriceChar(firstChar) -> {
                                        val old = item.rawPrice
                                        val last = if (tp.fdMap.containsKey("9")) tp.getField("9") else null
                                        when {
                                            last != null && last != old -> {
                                                item.rawPrice = last
                                                1
                                            }
                                            old == null && tp.fdMap.containsKey("10") -> {
                                                val value = tp.getField("10")
                                                if (value != null) {
                                                    item.rawPrice = value
                                                    1
                                                } else 0
                                            }
                                            else -> 0
                                        }
                                    }
                                    else -> {
                                        // A positive openQty reads field "5", while zero or
                                        // negative reads "6"; neither side has a fallback for a
                                        // null rawPrice.
                                        val old = item.rawPrice
                                        if (item.openQty > BigDecimal.ZERO) {
                                            val value = if (tp.fdMap.containsKey("5")) tp.getField("5") else null
                                            if (value != null && value != old) {
                                                item.rawPrice = value
                                                1
                                            } else 0
                                        } else {
                                            val value = if (tp.fdMap.containsKey("6")) tp.getField("6") else null
                                            if (value != null && value != old) {
                                                item.rawPrice = value
                                                1
                                            } else 0
                                        }
                                    }
                                }
                            } else if (topic == item.linkedTopic) {
                                // The last price (field "9") and the base price (field "16") are
                                // compared and stored independently; a change in either gives 2.
                                val oldLast = item.linkedPrice
                                val last = if (tp.fdMap.containsKey("9")) tp.getField("9") else null
                                val lastChanged = last != null && last != oldLast
                                if (lastChanged) item.linkedPrice = last
                                val oldBase = item.linkedBasePrice
                                val base = if (tp.fdMap.containsKey("16")) tp.getField("16") else null
                                val baseChanged = base != null && base != oldBase
                                if (baseChanged) item.linkedBasePrice = base
                                if (lastChanged || baseChanged) 2 else 0
                            } else {
                                0
                            }

                            // marketPrice is rebuilt from rawPrice for both kinds of change; if
                            // rawPrice is null or parseDecimal gives null, it keeps its previous
                            // value.
                            if (changed > 0) {
                                // 关联行情存在时，按关联价差修正行情价
                                item.rawPrice?.let { NumberFormatUtils.parseDecimal(it) }?.let { price ->
                                    item.marketPrice = if (item.usesLinkedPrice()) {
                                        val linkedLast = item.linkedPrice?.let { NumberFormatUtils.parseDecimal(it) }
                                        val linkedBase = item.linkedBasePrice?.let { NumberFormatUtils.parseDecimal(it) }
                                        // Example: rawPrice 100, linked last 52, linked base 50
                                        // gives marketPrice 102. If either linked value is
                                        // missing, the raw price is used as it is.
                                        if (linkedLast != null && linkedBase != null) {
                                            price.add(linkedLast.subtract(linkedBase))
                                        } else {
                                            price
                                        }
                                    } else {
                                        price
                                    }
                                }
                            }
                            if (changed == 0) continue
                            // latestPrices under priceKey is written only when marketPrice is
                            // non-null, but each changed position still counts.
                            item.marketPrice?.let { m.latestPrices.put(item.priceKey, it) }
                            totalFields++
                            if (changed != 2) continue
                        }

                        // Only sets dirty; the next code-1 message does the recalculation.
                        if (totalFields > 0) {
                            dirty = true
                        }
                    }
                    3 -> {
                        val m = getModel()
                        // Each entry of positionItems is a product and topic pair; entries whose
                        // product PMPManager2 does not support are skipped.
                        Logger2.log("SummaryModel, subscribePositions: ${m.positionItems.size}")
                        if (m.positionItems.isNotEmpty()) {
                            var totalFields = 0
                            for (item in m.positionItems) {
                                if (!PMPManager2.instance.supportsProduct(item.first)) continue
                                val topic = item.second
                                if (topic.isNotEmpty()) {
                                    // The true flag subscribes; destroy sends the same requests
                                    // with false.
                                    PMPManager2.instance.apiService.findRequest(item.first)?.send(topic, true)
                                }
                                // Counts supported entries even when their topic is empty, so
                                // submitPending can run with no new request queued.
                                totalFields++
                            }
                            if (totalFields > 0) {
                                PMPManager2.instance.apiService.submitPending()
                            }
                        }
                        // Starts the code-1 loop after 500 ms whether or not any position was
                        // subscribed.
                        scheduleMessage(1, 500)
                    }
                }
            }
        }
    }

    /**
     * 重新计算汇总数据（遍历持仓，累加交易盈亏、市值等）。
     */
    fun recalculateTotals() {
        // Only these three accumulators are reset; totalValue and totalProfit are replaced only
        // further down when a fund is present.
        specialValue = BigDecimal.ZERO
        otherValue = BigDecimal.ZERO
        fxValue = BigDecimal.ZERO

        // 累加持仓明细
        for (item in positions) {
            val m = getModel()
            // Positions with an unknown instrument or a null marketPrice are skipped and add
            // nothing.
            val it = m.instrumentsById[item.instrumentCode] ?: continue
            val currencyInfos = m.currencies
            // The swap is added to the average price only for futures or options. Example: average
            // 10 and swap 0.5 give 10.5 passed to calculateSettlement.
            val settlePrice = item.marketPrice?.let { lastPrice ->
                val swap = if (item.isFutureOrOption()) item.swap else BigDecimal.ZERO
                val avgPrice = item.averagePrice.add(swap!!)
                calculateSettlement(lastPrice, avgPrice, item.openQty, CharHelper.firstChar(item.instrumentCode), it, currencyInfos)
            } ?: continue
            // The converted result is stored on the position and then added to one bucket, chosen
            // by isPriceChar on the first character.
            val tradeUpl = m.convertAmount(settlePrice, it, null)
            item.tradeUPL = tradeUpl

            when {
                !CharHelper.isPriceChar(CharHelper.firstChar(item.instrumentCode)) -> {
                    otherValue = otherValue.add(tradeUpl)
                }
                else -> {
                    specialValue = specialValue.add(tradeUpl)
                    val currency = m.currencies
                    val mktValue = item.marketPrice?.let { price ->
                        val rate = convertRate(it, currency)
                        // Market value is price times openQty, multiplied by convertRate only when
                        // the trading and settle currencies differ. Example: price 2, rate 7, qty
                        // 100 gives 1400 before convertAmount.
                        if (it.tradingCurrencyCode == it.settleCurrencyCode) price.multiply(item.openQty)
                        else price.multiply(rate).multiply(item.openQty)
                    } ?: BigDecimal.ZERO
                    val usdMktValue = m.convertAmount(mktValue, it, null)
                    fxValue = fxValue.add(usdMktValue)
                }
            }
        }

        val ledger = getModel().clientFund

        ledger?.let {
            // Example with ratio 1: ledger 1000, otherValue 50, net UPL 20, premium 0 and proceeds
            // 30 give totalValue 1100; margin 200 then gives totalProfit 900. otherValue is not
            // scaled, and specialValue and fxValue are not part of either total.
            convertedNetUpl  = _totalNetOffUPL.multiply(getRatio())
            totalValue = it.ledgerBalance.multiply(getRatio())
                .add(otherValue)
                .add(convertedNetUpl)
                .add(it.netPremium.multiply(getRatio()))
                .add(it.netSalesProceed.multiply(getRatio()))

            totalProfit= totalValue.subtract(it.margin.multiply(getRatio()))
        }
    }

    /** 释放资源：退订行情、清空数据并置 active=false */
    fun destroy() {
        Logger2.log("==> SummaryMgr destroy")
        // Queued messages of all three codes are dropped so none of them runs against the state
        // reset below.
        handler.removeMessages(2)
        handler.removeMessages(1)
        handler.removeMessages(3)
        _totalNetOffUPL = BigDecimal.ZERO
        positionValueText = "--"
        liabilityText ="--"
        netValueText ="--"
        convertedNetUpl = BigDecimal.ZERO
        otherValue = BigDecimal.ZERO
        specialValue = BigDecimal.ZERO
        fxValue = BigDecimal.ZERO
        totalValue = BigDecimal.ZERO
        totalProfit = BigDecimal.ZERO

        // Reads modelRef rather than getModel so that destroy never creates a repository just to
        // clear it.
        val m = modelRef
        if (m != null) {
            var totalFields = 0
            for (item in m.positionItems) {
                if (!PMPManager2.instance.supportsProduct(item.first)) continue
                val topic = item.second
                if (topic.isNotEmpty()) {
                    PMPManager2.instance.apiService.findRequest(item.first)?.send(topic, false)
                }
                totalFields++
            }
            if (totalFields > 0) {
                PMPManager2.instance.apiService.submitPending()
            }

            m.apiService = null
            m.baseCurrency = ""
            m.exchangeRate = BigDecimal.ONE
            m.clientFund = null
            m.instrumentsById.clear()
            m.currencies = emptyList()
            m.usdCurrencies = emptyList()
            m.currenciesByCode.clear()
            m.positionSummary = null
            m.positionItems = emptyList()
            m.latestPrices.clear()
        }
        // The next getModel call builds a fresh repository.
        modelRef = null
        // Nothing here sets active back to true, so afterwards code-1 messages on this instance
        // skip recalculation.
        active.set(false)
    }

    /** 汇率 */
    fun getRatio() = if (isEnabled) getModel().exchangeRate else BigDecimal.ONE
    val ratio: BigDecimal @JvmName("ratio") get() = getRatio()

    /**
     * 获取数据源（线程安全的懒加载）。
     */
    fun getModel() = modelRef ?: synchronized(this) {
        modelRef ?: TradingRepository().also { modelRef = it }
    }

    /** 行情更新：有持仓时交给 Handler 线程处理 */
    fun onTpUpdate(tpVal: TopicFields) {
        // Updates are ignored while logged out or with no positions; otherwise processing moves to
        // the handler thread.
        if (!isEnabled || positions.isEmpty()) return
        handler.obtainMessage(2, tpVal).sendToTarget()
    }

    val positions: List<OpItem>
        /** 持仓 */
        get() {
            // Empty when logged out, so recalculateTotals then adds nothing.
            if (!isEnabled) return emptyList()
            return getModel().positionSummary?.item1 ?: emptyList()
        }

    /** 格式化资金汇总文本 */
    fun formatTotals() {
        // Does nothing without a fund; the three texts get 2 decimal places, and convertedNetUpl
        // is refreshed with the same ratio.
        val fund = getModel().clientFund ?: return
        val ratio = getRatio()
        this.positionValueText = NumberFormatUtils.formatFixed(fund.ledgerBalance.multiply(ratio), 2, false, 14)
        this.liabilityText = NumberFormatUtils.formatFixed(fund.margin.multiply(ratio), 2, false, 14)
        this.netValueText = NumberFormatUtils.formatFixed(fund.netSalesProceed.multiply(ratio), 2, false, 14)
        this.convertedNetUpl = _totalNetOffUPL.multiply(ratio)
    }

    /** Loads the fund, rates, currencies and positions from the server (see [RefreshDataContinuation]): true when all came. */
    @Suppress("UNCHECKED_CAST")
    fun refreshAccount(force: Boolean): Flow<Boolean> =
        flow(RefreshDataContinuation(this, force, null) as suspend FlowCollector<Boolean>.() -> Unit)

    /** 安排消息（延迟至少 200ms） */
    fun scheduleMessage(what: Int, delay: Long) {
        // A pending message with the same code is replaced, so repeated calls leave a single one.
        // Example: scheduleMessage(1, 50) fires after 200 ms.
        if (handler.hasMessages(what)) handler.removeMessages(what)
        handler.sendEmptyMessageDelayed(what, delay.coerceAtLeast(200))
    }

    /**
     * Both functions return the same companion singleton.
     */
    object InstanceHolder {
        fun instance(): SummaryMgr = SummaryMgr.instance
        fun get(): SummaryMgr = SummaryMgr.instance
    }

    companion object {

        /** 功能开关：仅在已登录时处理持仓与行情。 */
        @JvmStatic
        val isEnabled: Boolean get() = GlobalValue.instance.isLoggedIn
        /**
         * Java-facing aliases that return the same login flag.
         */
        @JvmName("enabled") fun isEnabled(): Boolean = isEnabled
        fun isLogged(): Boolean = isEnabled

        @JvmStatic
        @Volatile
        private var INSTANCE: SummaryMgr? = null

        /**
         * 获取 SummaryMgr 单例
         */
        val instance: SummaryMgr get() = INSTANCE ?: synchronized(this) {
            // INSTANCE is @Volatile, so the unlocked first read sees a fully published instance.
            INSTANCE ?: SummaryMgr().also { INSTANCE = it }
        }
        /** The forms the home tab reads it in: `getInstance()`, `holder.get()`, `InstanceHolder.instance()`. */
        @JvmName("instanceOf") fun getInstance(): SummaryMgr = instance
        /**
         * Returns the InstanceHolder object, whose functions also resolve to this singleton.
         */
        val holder: InstanceHolder get() = InstanceHolder
    }
}
