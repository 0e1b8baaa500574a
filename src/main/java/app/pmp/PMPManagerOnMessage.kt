/*
 * Forwards every topic message to stateEvents, suspending while its buffer is full.
 */
package app.pmp

import app.topic.TopicFields

internal suspend fun PMPManager2.onMessage(msg: TopicFields) {
    stateEvents.emit(msg)
}
