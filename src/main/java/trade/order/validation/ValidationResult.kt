package trade.order.validation

data class ValidationResult(val msg: String, val success: Boolean) {
    constructor() : this("", true)
    val valid: Boolean get() = success
    val message: String get() = msg

    override fun hashCode(): Int {
        return msg.hashCode() + success.hashCode() * 31
    }

    // The string form is labelled as an order check result
    override fun toString(): String {
        return "OrderCheckRet(success=$success, msg=$msg)"
    }
}
