package watchitem

import app.instrument.applyOverrides
import app.topic.TopicFields

/** Applies a feed update to the watch items showing its topic. */
object TpValUpdater {
    @Suppress("UNCHECKED_CAST")
    fun update(items: MutableList<*>, value: TopicFields, clearOthers: Boolean) =
        (items as MutableList<Any?>).applyOverrides(value, clearOthers)
}
