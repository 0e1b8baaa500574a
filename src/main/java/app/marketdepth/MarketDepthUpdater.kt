/*
 * Drives the depth ladder from a stream of topic records: each emit may update the last price,
 * seed or shift the shared order book's levels, and overwrite their volume text. The key-15 branch
 * parses JSON depth rows, derives a tick-aligned middle price, recenters or rebuilds around it,
 * then copies row volumes onto levels whose prices match. Parsed prices persist in
 * orderBook.levelCache across emits.
 */
package app.marketdepth

import app.compose.joins.setValue
import app.logging2.Logger2
import app.market.MarketDepthBean
import app.market.PriceVolume
import app.topic.TopicFields
import app.util.NumberFormatUtils.parseDecimal
import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import pricing.InstrumentTicks
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedList
import kotlin.math.max

/**
 * Applies incoming topic values to the activity's order book and publishes the resulting levels.
 */
class MarketDepthUpdater(private val activity: MarketDepthActivity) : FlowCollector<TopicFields> {
    override suspend fun emit(topic: TopicFields) {
        // Without depthState the topic is dropped entirely, including the last-price update and
        // the final publish.
        val orderBook = activity.depthState ?: return

        topic.fdMap["9"]?.let { activity.viewModel.lastPrice.setValue(it)  }

        //Build levels around the incoming price if the order book is still empty.
        val hasRegularIncoming = topic.getField("9")
        // Seeding happens only while the book has no levels; once filled, later key-9 values leave
        // the levels alone, and an unparseable value seeds nothing.
        val hadLevelsBeforeRegularIncoming = orderBook.levels.isNotEmpty()
        if (hasRegularIncoming != null && !hadLevelsBeforeRegularIncoming) {
            val parsedPrice = parseDecimal(hasRegularIncoming)
            if (parsedPrice != null) {
                orderBook.rebuildLevels(parsedPrice)
            }
        }

        // Key 18 is applied with isAsk = false and key 17 with isAsk = true, in that order, before
        // any depth rows are read.
        topic.getField("18")?.let { bestBidRaw ->
            orderBook.applyUpdate(bestBidRaw, isAsk = false)
        }
        topic.getField("17")?.let { bestAskRaw ->
            orderBook.applyUpdate(bestAskRaw, isAsk = true)
        }

        topic.getField("15")?.let { marketDepthLevel2 ->
            val initializedDepth = orderBook.levels.isNotEmpty()
            val newLevels = arrayListOf<MarketDepthBean>()
            // A bad row or array stops parsing at that point; rows added before the failure stay
            // in newLevels and are still used.
            try {
                JSONArray(marketDepthLevel2).let {
                    for (i in 0 until it.length()) {
                        val levelObject = it.getJSONObject(i)
                        val bidPriceStr = levelObject.optString("BidPrice")
                        val bidVolume = levelObject.optString("BidVolume")

                        // Parsed prices are memoised in levelCache by their raw text; text that
                        // fails to parse is not cached, so it is parsed again on every topic.
                        var bidPrice = orderBook.levelCache[bidPriceStr]
                        if (bidPrice == null) {
                            bidPrice = parseDecimal(bidPriceStr)
                            if (bidPrice != null) {
                                orderBook.levelCache.put(bidPriceStr, bidPrice)
                            }
                        }
                        val askPriceStr = levelObject.optString("AskPrice")
                        val askVolume = levelObject.optString("AskVolume")
                        var askPrice = orderBook.levelCache[askPriceStr]
                        if (askPrice == null) {
                            askPrice = parseDecimal(askPriceStr)
                            if (askPrice != null) {
                                orderBook.levelCache.put(askPriceStr, askPrice)
                            }
                        }
                        newLevels.add(MarketDepthBean(null, null, "", "").apply {
                            this.bidPrice = bidPrice as BigDecimal?
                            this.askPrice = askPrice as BigDecimal?
                            this.askVolume = askVolume
                            this.bidVolume = bidVolume
                        })

                    }
                }
            } catch (e: Exception) {
                Logger2.error("MarketDepth, parseTopicValJson error of: $orderBook", e)
            }
            val symbol = orderBook.symbol
            var middlePrice = newLevels.firstNotNullOfOrNull { it.bidPrice }
            if (middlePrice == null) {
                //Without a bid, the middle is one tick below the first ask.
                middlePrice = newLevels.firstNotNullOfOrNull { it.askPrice }?.let {
                    // For example, a first ask of 10.05 with a tick size of 0.01 gives a middle of
                    // 10.04.
                    it.subtract(InstrumentTicks.tickSize(it, symbol))
                }
                if (middlePrice == null) {
                    Logger2.warn("MarketDepth, no middle price")
                }
            }
            if (middlePrice != null) {
                val tickSize = InstrumentTicks.tickSize(middlePrice, symbol)
                val maxScale = max(tickSize.scale(), middlePrice.scale())
                //Listed instruments snap the middle price to a whole number of ticks.
                if ( symbols.contains( symbol.instrumentCode ) ) {
                    // Example: middle 10.037 with tick 0.01 gives 1003.7, rounded to 1004, times
                    // 0.010 (the tick at scale 3) equals 10.040.
                    val orderProtection = middlePrice.divide(tickSize).setScale(0, RoundingMode.HALF_UP)
                    val baseScale = tickSize.setScale(maxScale, RoundingMode.HALF_UP)
                    middlePrice = orderProtection.multiply(baseScale)
                }
            }

            if(middlePrice!=null) {
                orderBook.middleFromPmp = middlePrice
                // From here lastTradePrice holds the tick size for the middle, and the rounding
                // and alignment checks below use it as the step.
                val trellisHeight = InstrumentTicks.tickSize(middlePrice, symbol)
                orderBook.lastTradePrice = trellisHeight

                //Round the middle to the nearest tick.
                orderBook.middleFromPmp.let { nearestBid ->
                    val remainder = nearestBid.remainder(trellisHeight)
                    if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                        // Remainders of at least half a tick round up, smaller ones down; e.g.
                        // 10.037 with tick 0.01 leaves 0.007, and 0.014 >= 0.01 gives 10.040.
                        val bestBidScale = if (remainder.add(remainder) >= orderBook.lastTradePrice)
                            nearestBid.subtract(remainder) + orderBook.lastTradePrice
                        else
                            nearestBid.subtract(remainder)
                        orderBook.middleFromPmp = bestBidScale
                    }
                }

                // A book that already had levels is recentred on the middle; an empty one is built
                // from it.
                if (initializedDepth) {
                    orderBook.middleFromPmp.let {
                        orderBook.recenter(it)
                    }
                } else {
                    orderBook.middleFromPmp.let {
                        orderBook.rebuildLevels(it)
                    }
                }

                //Collect tick-aligned asks at or below the first level and bids at or above the last level.
                val askListToStack = LinkedList<PriceVolume>()
                val axisMinimum = orderBook.levels.first().price
                val axisMaximum = orderBook.levels.last().price
                for (level in newLevels) {
                    level.askPrice?.let { askLevelPrice ->
                        if (askLevelPrice <= axisMinimum) {
                            val height = askLevelPrice.remainder(orderBook.lastTradePrice)
                            if (height.compareTo(BigDecimal.ZERO) == 0) {
                                // Asks are prepended, so they end up in reverse row order ahead of
                                // the bids, which keep row order.
                                askListToStack.addFirst(PriceVolume(level.askVolume, askLevelPrice))
                            }
                        }
                    }

                    level.bidPrice?.let { barLevelPrice ->
                        if (barLevelPrice >= axisMaximum) {
                            val height = barLevelPrice.remainder(orderBook.lastTradePrice)
                            if (height.compareTo(BigDecimal.ZERO) == 0) {
                                askListToStack.addLast(PriceVolume(level.bidVolume, barLevelPrice))
                            }
                        }
                    }
                }
                // When no row aligns, levels keep their previous volume text untouched.
                if (askListToStack.isNotEmpty()) {
                    var deep = 0
                    for (it in orderBook.levels) {
                        // Matching is sequential: deep advances only after a level matches the
                        // current entry; e.g. entries [10.05, 10.04] against levels [10.06, 10.05,
                        // 10.04] mark 10.06 as "--" and fill the other two. An entry no level
                        // matches blocks all later ones.
                        val aVolume = askListToStack[deep]
                        if (it.price.compareTo(aVolume.price) == 0) {
                            // Volume text is reparsed and reformatted only when it changed.
                            if (it.orderType != aVolume.volume) {
                                it.run {
                                    orderType = aVolume.volume
                                    limitPrice = parseDecimal(aVolume.volume)
                                    fallbackText = formatCompactVolume(limitPrice)
                                }
                            }
                            // deep stops on the last entry, so later levels keep comparing against
                            // it.
                            if (deep < askListToStack.size - 1) deep++
                        } else {
                            it.orderType = "--"
                            it.limitPrice = null
                            it.fallbackText = "--"
                        }
                        // A level with a stopPrice shows stopPrice plus limitPrice (zero if null)
                        // instead, overriding both the volume text and the "--" placeholder.
                        val d = it.stopPrice
                        if (d != null) {
                            val l = it.limitPrice ?: BigDecimal.ZERO
                            formatCompactVolume(d.add(l)).let { item ->
                                it.fallbackText = item
                            }
                        }
                    }
                }
            }
        }

        // Levels are published after every topic that found a depthState, even when no key-15 rows
        // arrived.
        activity.viewModel.selectedTab.setValue(orderBook.levels)
    }
}
