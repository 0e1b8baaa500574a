/*
 * Listener for a channel's lifecycle: state changes with a reason, a connection with its response,
 * and optional events that do nothing by default.
 */
package app.channel;

import app.topic.TopicFields;

/**
 * 消息管道回调接口
 * 定义了单条消息管道的生命周期事件
 */
public interface ChannelCallback {
    /**
     * 连接状态已变更
     */
    void onStateChanged(Channel ch, ConnectionState state, String reason);

    void onConnected(MessageChannel ch, TopicFields response);

    default void onEvent(MessageChannel channel, String eventType, int status) {
        // No-op by default
    }
}
