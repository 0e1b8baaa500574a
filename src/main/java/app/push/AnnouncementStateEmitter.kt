/*
 * Signals announcement listeners by emitting Unit on the shared announcement flow.
 */
package app.push

suspend fun emitAnnouncementState() {
    PushChannels.announcementChannel.emit(Unit)
}
