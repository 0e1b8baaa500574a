/*
 * Decodes a lowercase "message" JSON array of transaction entries.
 */
package app.home.bean

import kotlinx.serialization.Serializable

@Serializable
data class TransactionBean(
    val message: List<TransactionMessage>
) {
    /**
     * A read-only alias returning the same list as message.
     */
    val list: List<TransactionMessage> get() = message
}
