package app.res

import trade.order.validation.getContext

/** The app's strings read outside a screen. */
object ResourceUtils {
    fun getString(id: Int): String = getContext().getString(id)
}
