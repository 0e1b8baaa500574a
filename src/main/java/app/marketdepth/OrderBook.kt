/*
 * Keeps a price ladder for one contract as a linked list of display rows around the current price,
 * plus the latest top-of-book prices and sizes. rebuildLevels fills the ladder first. applyUpdate
 * then parses each "price|size" feed message, stores it in summary, may call recenter to shift the
 * ladder, and marks the row whose price matches. recenter moves rows tick by tick and falls back
 * to rebuildLevels when the move exceeds levelCount. The rows, currentPrice and scale are shared
 * state of these methods.
 */
package app.marketdepth

import android.util.LruCache
import app.market.PriceDisplay
import app.util.NumberFormatUtils.parseDecimal
import pricing.InstrumentTicks
import app.ui.view.CharHelper
import app.trade.bean.ContractSpecBean
import java.math.BigDecimal
import java.util.LinkedList

class OrderBook(val symbol: ContractSpecBean) {

    /**
     * Depth per side is 120 when the code's first character is a letter or digit and 80 otherwise,
     * so the ladder holds 240 or 160 rows.
     */
    val levelCount =
        CharHelper.firstChar(symbol.instrumentCode).let { if (it.isDigit() || it.isLetter()) 120 else 80 }
    val levels = LinkedList<PriceDisplay>()
    val summary = DepthPrices()
    val levelCache = OrderBookCache(50)
    var currentPrice = BigDecimal.ZERO
    var lastTradePrice = BigDecimal.ZERO
    var bestBid: BigDecimal? = null
    /** The middle of the ladder from the feed's depth, on a tick (the best bid the updates compare with). */
    var middleFromPmp: BigDecimal
        get() = bestBid ?: currentPrice
        set(value) { bestBid = value }
    var scale = 2

    
    /**
     * Each entry counts as 1, so capacity 50 means 50 entries. A missed key yields null rather
     * than a created value, and evictions need no cleanup.
     */
    class OrderBookCache(size: Int) : LruCache<Any, Any>(size) {
        override fun create(key: Any): Any? = null
        override fun sizeOf(key: Any, value: Any): Int = 1
        override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {}
    }

    
    fun rebuildLevels(price: BigDecimal) {
        levels.clear()
        val tick = InstrumentTicks.tickSize(price, symbol)
        // Rows print with the larger of the tick's and the price's decimals; for example, tick
        // 0.01 and price 101.5 give scale 2.
        scale = maxOf(tick.scale(), price.scale())
        currentPrice = price

        var bidPriceEntry = PriceDisplay(price.roundToTick(symbol), scale)
        var askPriceEntry = PriceDisplay(price, scale)
        // Each pass grows both ends by one row, so the list ends with 2 × levelCount rows. Front
        // rows are chained from roundToTick on the previous front row, and back rows from
        // withAdjustment on the previous back row.
        for (i in 1..levelCount) {
            levels.addFirst(bidPriceEntry)
            bidPriceEntry = PriceDisplay(bidPriceEntry.price.roundToTick(symbol), scale)
            levels.addLast(askPriceEntry)
            askPriceEntry = askPriceEntry.withAdjustment(symbol, scale)
        }
    }

    
    fun applyUpdate(data: String, isAsk: Boolean) {
        if (data == "-|-") return
        val parts = data.split("|")
        if (parts.size != 2) return
        val price = parseDecimal(parts[0]) ?: return
        val size = parseDecimal(parts[1]) ?: return

        if (isAsk) {
            summary.askPrice = price
            summary.askSize = size
        } else {
            summary.bidPrice = price
            summary.bidSize = size
        }

        // The summary is stored even before the ladder exists; rows are touched only once
        // rebuildLevels has filled them.
        if (levels.isEmpty()) return
        val targetPrice: BigDecimal
        val sizeVal: BigDecimal
        if (isAsk) {
            targetPrice = summary.askPrice ?: return
            sizeVal = summary.askSize ?: return
            if (bestBid == null || bestBid!! < targetPrice) {
                recenter(targetPrice)
            }
        } else {
            targetPrice = summary.bidPrice ?: return
            sizeVal = summary.bidSize ?: return
            // A bid centres the ladder one tick below itself, with the tick sized at currentPrice
            // before recentering.
            if (bestBid == null || bestBid!! >= targetPrice) {
                val step = InstrumentTicks.tickSize(currentPrice, symbol)
                recenter(targetPrice - step)
            }
        }

        // The matching row shows the new size plus its limitPrice (size 3 with limitPrice 2 shows
        // 5) and remembers the size and side. Rows marked earlier for the same side are reset to
        // show only limitPrice.
        for (entry in levels) {
            if (entry.price.compareTo(targetPrice) == 0) {
                val volume = sizeVal.add(entry.limitPrice ?: BigDecimal.ZERO)
                entry.fallbackText = formatCompactVolume(volume)
                entry.stopPrice = sizeVal
                entry.stopOrder = isAsk
            } else if (entry.stopPrice != null && isAsk == entry.stopOrder) {
                entry.fallbackText = formatCompactVolume(entry.limitPrice)
                entry.stopPrice = null
            }
        }
    }

    // Shifts the ladder by whole ticks towards the new price; rebuilds it when the jump exceeds its depth.
    fun recenter(newPrice: BigDecimal) {
        // Counts whole ticks between the prices: 100.00 to 100.30 with tick 0.10 gives 3, and
        // toInt drops any fractional remainder.
        val ticksDiff = when (newPrice.compareTo(currentPrice)) {
            0 -> 0
            else -> {
                val priceDiff = newPrice - currentPrice
                val tick = InstrumentTicks.tickSize(newPrice, symbol)
                priceDiff.divide(tick).toInt()
            }
        }
        // Stored before the early return, so a sub-tick move still updates the reference price.
        currentPrice = newPrice

        if (ticksDiff == 0) return
        var diff = ticksDiff
        if (Math.abs(diff) > levelCount) {
            rebuildLevels(newPrice)
            return
        }
        // Each step adds one row at one end and drops one at the other, so the row count stays
        // constant.
        for (i in 0.until(Math.abs(diff))) {
            if (diff > 0) {
                val entry = levels.first
                val order = entry.price.roundToTick(symbol)
                levels.addFirst(PriceDisplay(order, scale))
                if (!levels.isEmpty()) levels.removeAt(levels.size - 1)
            } else {
                val lastMatched = levels.last
                levels.addLast(lastMatched.withAdjustment(symbol, scale))
                if (!levels.isEmpty()) levels.removeAt(0)
            }
        }
    }


}
