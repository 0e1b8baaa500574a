/*
 * Sealed states held by GlobalValue's basic-config flow. Failure carries a message that defaults
 * to fixed text.
 */
package app.global

sealed class BasicConfigState {
    data object None : BasicConfigState()
    data object InProgress : BasicConfigState()
    data object Success : BasicConfigState()
    data class Failure(val msg: String = "FetchBasicConfigWorker fail") : BasicConfigState() { val message: String get() = msg }
}
