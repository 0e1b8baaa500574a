/*
 * Applies a streamed topic update to a list of forex quotes. updateItem finds the quote with the
 * same topic, copies it, writes bid, ask, high and low from the update's field map, and puts the
 * copy back only if some field changed. compareNumeric gives the rise or fall direction for bid
 * and ask by comparing the parsed decimals.
 */
package app.home.forex

import app.home.bean.ForexBean
import app.topic.TopicFields
import app.util.NumberFormatUtils

// Sign of the change from oldValue to newValue; 0 when either value is missing or they are equal.
fun compareNumeric(newValue: String?, oldValue: String?): Int {
    if (newValue != null && oldValue != null) {
        // If newValue does not parse, the ?. call yields null and the result is 0.
        val parseDecimal = NumberFormatUtils.parseDecimal(newValue)?.compareTo(NumberFormatUtils.parseDecimal(oldValue))
        if (parseDecimal != null && parseDecimal != 0) {
            return parseDecimal
        }
    }
    return 0
}

fun MutableList<ForexBean>.updateItem(tpVal: TopicFields) {
    var updatedFields = false
    // Only the first quote with a matching topic is updated, and an unknown topic leaves the list
    // untouched.
    val beanIndex = indexOfFirst { it.topic == tpVal.topic }
    if (beanIndex < 0) return

    val oldBean = this[beanIndex]
    // The copy is edited instead of oldBean, so the old instance keeps its values and the list
    // sees the change only through the final assignment. Field keys other than 5 to 8 match no
    // branch and are ignored.
    val bean = ForexBean(
        displayName = oldBean.displayName,
        topic = oldBean.topic,
        imageUrl = oldBean.imageUrl,
        bidPrice = oldBean.bidPrice,
        askPrice = oldBean.askPrice,
        highPrice = oldBean.highPrice,
        lowPrice = oldBean.lowPrice,
        bidRiseOrFall = oldBean.bidRiseOrFall,
        askRiseOrFall = oldBean.askRiseOrFall,
    )

    // Field keys: 5 bid, 6 ask, 7 high, 8 low.
    tpVal.fdMap.forEach { (key, value) ->
        when (key) {
            "5" -> {
                val rise = compareNumeric(value, bean.bidPrice)
                // Example: a stored bid of 1.2345 and an update of 1.2350 give rise 1, so both the
                // direction and the price change. An equal or unparsable update gives 0 and is
                // dropped, keeping the last direction, unless no bid was stored yet; in that case
                // the value is taken with direction 0.
                if (rise != 0 || bean.bidPrice == null) {
                    bean.bidRiseOrFall = rise
                    bean.bidPrice = value
                    updatedFields = true
                }
            }
            "6" -> {
                val rise = compareNumeric(value, bean.askPrice)
                if (rise != 0 || bean.askPrice == null) {
                    bean.askRiseOrFall = rise
                    bean.askPrice = value
                    updatedFields = true
                }
            }
            "7" -> {
                // High and low are compared as strings, so 1.50 replacing 1.5 counts as a change.
                if (bean.highPrice != value) {
                    bean.highPrice = value
                    updatedFields = true
                }
            }
            "8" -> {
                if (bean.lowPrice != value) {
                    bean.lowPrice = value
                    updatedFields = true
                }
            }
        }
    }

    // The list slot is written only when at least one field changed.
    if (updatedFields) this[beanIndex] = bean
}
