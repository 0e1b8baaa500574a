package message

import app.home.bean.ForexBean
import app.home.forex.updateItem
import app.topic.TopicFields

/** A public feed update into the home tab's FX rates (bid, ask, high, low of the rate with the update's topic). */
fun updateMessages(messages: MutableList<ForexBean>, tpVal: TopicFields) = messages.updateItem(tpVal)
