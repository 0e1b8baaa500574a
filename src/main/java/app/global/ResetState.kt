/*
 * Emits null on lastError and false on loading; only when resetOrders is true does it also set the
 * config and login states to None.
 */
package app.global

suspend fun GlobalValue.resetState(resetOrders: Boolean) {
    this.lastError.emit(null)
    this.loading.emit(false)
    if (!resetOrders) return
    this.basicConfigState.emit(BasicConfigState.None)
    this.loginState.emit(LoginSignal.None)
}
