package app.home

import app.compose.joins.*
import kotlin.jvm.internal.Lambda
import o00o0O.Oooo000_2

/**
 * Content type of the item at an index.
 */
class EventItemKeyLambda(
    private val keyFactory: NoOpLambda,
    private val items: List<Oooo000_2>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val event = items[index]
        return keyFactory(event)
    }
}
