package app.order.bean

/**
 * 类名：OrderFilterBean
 * 功能：订单Filter选项实体类
 */
data class OrderFilterBean(val key: String, val stringId: Int, val selected: Boolean)
