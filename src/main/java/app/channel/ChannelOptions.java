/*
 * Mutable settings; MessageChannel compares retryDelayMs with its reconnect attempt count.
 */
package app.channel;

public final class ChannelOptions {
    public int timeoutMs = 15000;
    public int retryDelayMs = 3000;
    public boolean enabled = false;
}
