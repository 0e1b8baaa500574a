package app.global

suspend fun GlobalValue.reset(resetOrders: Boolean) {
    this.lastError.emit(null)
    this.loading.emit(false)
    if (!resetOrders) return
    this.mode.emit(Mode.None)
    this.status.emit(Status.Initial)
}
