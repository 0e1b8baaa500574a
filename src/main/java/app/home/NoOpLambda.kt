package app.home

import kotlin.jvm.internal.Lambda

/**
 * Lambda for the item content type: always null.
 */
object NoOpLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
