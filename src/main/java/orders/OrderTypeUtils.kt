package orders

import util.isOcoType

/** Order-type checks under the name the amend summary (`app.trade.ui2.renderOrderTitle`) calls them by. */
object OrderTypeUtils {
    fun isOco(type: String): Boolean = isOcoType(type)
}
