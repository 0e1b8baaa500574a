/*
 * Passes the given flag to the receiver's loading property by calling its emit.
 */
package app.global

suspend fun GlobalValue.emitHasUnreadAnno(hasUnread: Boolean) {
    this.loading.emit(hasUnread)
}
