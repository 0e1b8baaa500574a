/*
 * Contract for one managed connection: closing, queued or immediate sending, flushing, pending
 * count, config and state.
 */
package app.channel;

import app.topic.ItemCursor;

/**
 * 消息管道层接口
 * 负责管理单条连接的生命周期和数据传输
 */
public interface Channel {
    void close();

    void send(String topic, boolean b);

    int getPendingCount();

    ItemCursor getConfig();

    void flushQueue();

    void sendImmediate(String message, boolean urgent);

    ConnectionState getState();
}
