/*
 * Turns raw quote fields of a PmpStock into display strings chosen by a numeric tag, and merges
 * pushed field updates into a matching entry of an ActionVector. getDisplayValue picks a field per
 * tag, using getExchangeCode with CharHelper checks to choose between fields or to scale by
 * THOUSAND through formatPrice. Tags -10 and -11 compute change and percentage change against a
 * previous-close reference. applyOverrides uses the same tag strings as keys for the field to
 * overwrite, edits the result of copy() and puts it back into the vector only when some value
 * differed.
 */
package app.instrument

import app.model2.PmpStock
import app.topic.TopicFields
import app.util.NumberFormatUtils.THOUSAND
import app.util.NumberFormatUtils.formatCompact
import app.util.NumberFormatUtils.parseDecimal
import app.ui.view.CharHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import vector.ActionVector

fun formatPrice(exchCode: Char, value: String?): String {
    // When parseDecimal returns null the placeholder "--" is returned before any scaling.
    var bd: BigDecimal = parseDecimal(value) ?: return "--"

    if (CharHelper.isScaledType(exchCode)) {
        bd = bd.multiply(THOUSAND)
    }

    return formatCompact(bd)
}

/**
 * 获取展示数据，将原始数据根据tag进行转换
 */
fun PmpStock.getDisplayValue(tag: String): String {
    // Tags not listed fall through to "--" at the end.
    when (tag) {

        "5" -> return bidPrice ?: "--"

        "6" -> return askPrice ?: "--"

        "7" -> return highPrice ?: "--"

        "8" -> return lowPrice ?: "--"

        "9" -> {
            val exchCode = getExchangeCode()
            // Codes passing either bid-last check show bidPrice in place of lastPrice.
            return if (CharHelper.isBidLastType(exchCode) || CharHelper.isAltBidLastType(exchCode)) bidPrice ?: "--" else lastPrice ?: "--"
        }

        "10" -> {
            val exchCode = getExchangeCode()
            // closePrice is shown only for scaled exchange codes; all others get "--".
            if (CharHelper.isScaledType(exchCode)) return closePrice ?: "--"
            else return "--"
        }

        "11" -> {
            val exchCode = getExchangeCode()
            // Volumes go through formatPrice, so scaled codes are multiplied by THOUSAND and
            // unparseable values show "--".
            return formatPrice(exchCode, bidVolume)
        }

        "12" -> {
            val exchCode = getExchangeCode()
            return formatPrice(exchCode, askVolume)
        }

        "13" -> {
            val exchCode = getExchangeCode()
            val raw = totalVolume
            // Only the exact string "0" is treated as empty; "0.0" passes through.
            if (raw == null || raw == "0") return "--"

            val value: String

            if (CharHelper.isScaledType(exchCode)) {
                val bd = parseDecimal(raw) ?: return "--"
                val scaled = bd.multiply(THOUSAND)
                value = formatCompact(scaled) ?: return "--"
            } else {
                // Non-scaled codes return the raw string unformatted, unlike tags 11 and 12, which
                // always go through formatCompact.
                value = raw
            }
            return value
        }

        "14" -> return openPrice ?: "--"

        "-10" -> {

            val bd = parseDecimal(lastPrice) ?: return "--"
            // Scaled codes measure change against closePrice, others against ydsp.
            val ref = if (CharHelper.isScaledType(
                    getExchangeCode()
                )
            ) closePrice else ydsp
            val prevClose = parseDecimal(ref) ?: return "--"
            // compareTo ignores scale, so "0" and "0.00" both count as zero and give "--".
            if (prevClose.compareTo(BigDecimal.ZERO) == 0) return "--"


            // toPlainString avoids exponent notation; lastPrice "10.5" with reference "10" gives
            // "0.5".
            return bd.subtract(prevClose).toPlainString()
        }

        "-11" -> {

            val bd = parseDecimal(lastPrice) ?: return "--"

            val ref = if (CharHelper.isScaledType(
                    getExchangeCode()
                )
            ) closePrice else ydsp
            val prevClose = parseDecimal(ref) ?: return "--"
            if (prevClose.compareTo(BigDecimal.ZERO) == 0) return "--"


            val diff = bd.subtract(prevClose)

            // Dividing by the absolute reference keeps the sign of the price move; 0.5 / 10 gives
            // 0.050000 at six places, half up.
            val rate = diff.divide(prevClose.abs(), 6, RoundingMode.HALF_UP)

            // A new formatter per call using the default locale; in an English locale 0.050000
            // formats as "5.00%".
            val percentFormat: NumberFormat = NumberFormat.getPercentInstance().apply {

                minimumFractionDigits = 2
            }

            return percentFormat.format(rate)
        }

        "16" -> {
            val exchCode = getExchangeCode()
            if (CharHelper.isScaledType(exchCode)) return "--"

            // An empty tempLabel is filled from the second dot-separated part of instrumentCode
            // and stored back, so "ABC.OTC" yields "OTC"; without a dot, null is stored.
            var marker = tempLabel
            if (marker == null || marker.isEmpty()) {
                marker = instrumentCode.split(".").getOrNull(1)
                tempLabel = marker
            }
            val isOtcMarket = "OTC" == marker || "OTC_X" == marker

            // OTC markers show closePrice; other markets show ydsp.
            return if (isOtcMarket) closePrice ?: "--"
            else ydsp ?: "--"
        }
    }
    return "--"
}

/**
 * Applies one topic update to the vector in place; clearOthers only matters for stocks with
 * exchange code 'F'.
 */
fun ActionVector.applyOverrides(
    tpVal: TopicFields,
    clearOthers: Boolean,
) {
    var i = 0
    val size: Int = this.size
    while (i < size) {
        // Every element is cast to PmpStock; any other type throws ClassCastException.
        val orig = get(i) as PmpStock
        if (orig.isTopicActive()) {
            val s = orig
            if (tpVal.topic == s.getTopicLabel()) {

                val copy = s.copy()

                var changed = false

                val entries: MutableSet<MutableMap.MutableEntry<String, String>> =
                    tpVal.fdMap.entries
                val iterator: MutableIterator<MutableMap.MutableEntry<String, String>> =
                    entries.iterator()
                while (iterator.hasNext()) {
                    // Keys not handled in the when are ignored.
                    val (key, newValue) = iterator.next()
                    when (key) {
                        "5" -> {
                            // Values are compared as strings, so "10" and "10.0" count as a
                            // change.
                            if (newValue != copy.bidPrice) {
                                copy.bidPrice = newValue
                                changed = true
                            }
                        }

                        "6" -> {
                            if (newValue != copy.askPrice) {
                                copy.askPrice = newValue
                                changed = true
                            }
                        }

                        "7" -> {
                            if (newValue != copy.highPrice) {
                                copy.highPrice = newValue
                                changed = true
                            }
                        }

                        "8" -> {
                            if (newValue != copy.lowPrice) {
                                copy.lowPrice = newValue
                                changed = true
                            }
                        }

                        "9" -> {
                            if (newValue != copy.lastPrice) {
                                copy.lastPrice = newValue
                                changed = true
                            }
                        }

                        "10" -> {
                            if (newValue != copy.closePrice) {
                                copy.closePrice = newValue
                                changed = true
                            }
                        }

                        "11" -> {
                            if (newValue != copy.bidVolume) {
                                copy.bidVolume = newValue
                                changed = true
                            }
                        }

                        "12" -> {
                            if (newValue != copy.askVolume) {
                                copy.askVolume = newValue
                                changed = true
                            }
                        }

                        "13" -> {
                            if (newValue != copy.totalVolume) {
                                copy.totalVolume = newValue
                                changed = true
                            }
                        }

                        "14" -> {
                            if (newValue != copy.openPrice) {
                                copy.openPrice = newValue
                                changed = true
                            }
                        }

                        "16" -> {
                            if (newValue != copy.ydsp) {
                                copy.ydsp = newValue
                                changed = true
                            }
                        }
                    }
                }
                // The element is replaced only when at least one field differed.
                if (changed) {
                    set(i, copy)
                }
                // After the first match the scan stops, unless the original's exchange code is 'F'
                // and clearOthers is true; then later matching entries are updated as well.
                if (!(orig.getExchangeCode() == 'F' && clearOthers)) {
                    return
                }
            }
        }
        i++
    }
}
