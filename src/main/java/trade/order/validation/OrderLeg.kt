package trade.order.validation

import app.trade.bean.ContractSpecBean
import app.trade.bean.OrderPriceType

/**
 * Holds the information about a single leg of an order.
 *
 * @param price The price of the leg as a string.
 * @param spec The contract specification for price validation.
 * @param type The type of the leg (e.g., Limit, Stop) used to generate specific error messages.
 */
class OrderLeg(@JvmField val price: String, @JvmField val spec: ContractSpecBean,
               @JvmField val type: OrderPriceType)
