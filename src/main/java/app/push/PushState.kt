/*
 * Enumerates push kinds, where only Order carries data: its completion flag.
 */
package app.push

sealed class PushState {
    data object Announcement: PushState()
    data object PriceAlert: PushState()
    data class Order(val completed: Boolean): PushState()
}
