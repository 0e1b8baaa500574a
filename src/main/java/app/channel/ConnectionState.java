/*
 * Lifecycle states; MessageChannel only sends while a channel is Active.
 */
package app.channel;

/**
 * 连接状态枚举
 */
public enum ConnectionState {
    Closed,
    Opening,
    Open,
    Active
}
