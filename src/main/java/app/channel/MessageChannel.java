/*
 * Owns one Connection built from an ItemCursor and does its timed work on a dedicated
 * HandlerThread. Callers queue requests with send or sendBatch and then call flushQueue; the
 * handler writes the queue in batches while a connection exists and the state is Active. connect
 * starts from Closed, onDisconnected either schedules a reconnect that moves to the next config
 * item or closes for good, and close cancels both. Every state change goes through transitionTo,
 * which reports it to the callback on the handler thread.
 */
package app.channel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.Logger2;
import app.topic.ItemCursor;
import app.topic.wire.EntryListWriter;
import app.topic.wire.JsonRequest;

import o00oOO.Connection;

public final class MessageChannel implements Channel {
    private static final int MSG_RECONNECT = 1;
    private static final int MSG_SEND_PENDING = 2; // 用于处理发送队列
    public final Handler handler;
    public final ItemCursor config;
    public final ChannelOptions options;
    public final ChannelCallback callback;
    /**
     * Counts reconnect tries since the last Open or Closed; onDisconnected compares it with
     * options.retryDelayMs.
     */
    public final AtomicInteger reconnectAttempts = new AtomicInteger(0);
    public Connection connection;
    /**
     * Set by close and cleared by connect; while set, onDisconnected closes instead of
     * reconnecting.
     */
    public final AtomicBoolean closing = new AtomicBoolean(false);

    // 待发送请求缓冲区
    public final LinkedList<JsonRequest> pendingQueue = new LinkedList<>();
    /**
     * Guards adding, clearing and draining pendingQueue; size and emptiness checks read the queue
     * without it.
     */
    public final Object queueLock = new Object();

    // 当前会话信息
    public String sessionId = null;
    /**
     * Both session fields go into every EntryListWriter; this class only resets them to null.
     */
    public String sessionToken = null;

    public ConnectionState state = ConnectionState.Closed;

    public MessageChannel(ItemCursor config, ChannelOptions options, ChannelCallback callback) {
        this.config = config;
        this.options = options;
        this.callback = callback;

        // The thread is named pmp- plus the label, or pmp- plus the config hash code when the
        // label is null or empty.
        String label = config.label;
        String threadName;
        if (null != label && !label.isEmpty()) {
            threadName = "pmp-" + label;
        } else {
            threadName = "pmp-" + config.hashCode();
        }
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        this.handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A reconnect reuses the existing connection; with none there is nothing to retry,
                // so the channel goes Closed.
                if (msg.what == MSG_RECONNECT) {
                    if (connection == null) {
                        transitionTo(ConnectionState.Closed, "reconnect fail");
                        return;
                    }
                    int attempts = reconnectAttempts.incrementAndGet();
                    transitionTo(ConnectionState.Opening, "reconnect " + attempts);
                    // 切换到下一个条目，越界时回到第一个
                    LinkedList items = config.items;
                    // With more than one item the index advances and wraps: with 3 items, index 2
                    // becomes 3 and then 0. With one item the index stays unchanged.
                    if (items.size() > 1 && ++config.index >= items.size()) {
                        config.index = 0;
                    }
                    connection.connect();
                } else if (msg.what == MSG_SEND_PENDING) {
                    String s = "sendPendingRequest, size=" + pendingQueue.size();
                    Logger2.Holder.INSTANCE.log(3, s, null);
                    // 独立线程发送批量消息
                    if (!pendingQueue.isEmpty()) {
                        if (isSendBlocked()) {
                            return;
                        }
                        synchronized (queueLock) {
                            // Each write carries at most 15 requests, and null entries are skipped
                            // without being counted: 40 queued requests go out as 15, 15, then 10.
                            int maxCount = 15;
                            ArrayList<JsonRequest> batch = new ArrayList<>(maxCount);
                            int count = 0;
                            while (!pendingQueue.isEmpty()) {
                                JsonRequest pop = pendingQueue.poll();
                                if (null == pop) {
                                    continue;
                                }
                                batch.add(pop);
                                if (++count >= maxCount) {
                                    break;
                                }
                            }
                            EntryListWriter entryListWriter = new EntryListWriter(config.key, sessionId, sessionToken, batch);
                            // The batch is sent while queueLock is still held, so send and close
                            // wait; with no connection the polled batch is dropped.
                            if (null != connection) {
                                connection.send(entryListWriter);
                            }
                        }
                        handler.sendMessageDelayed(handler.obtainMessage(MSG_SEND_PENDING), 100);
                    }
                }

            }
        };

    }

    public boolean isSendBlocked() {
        boolean b;

        if (connection == null) {
            Logger2.warn("[PMP] send fail, channel is null");
            b = true;
        } else if (this.state != ConnectionState.Active) {
            Logger2.warn("[PMP] send fail, client state: " + state);
            b = true;
        } else {
            b = false;
        }
        return b;
    }


    @Override
    public void close() {
        if (handler.hasMessages(MSG_SEND_PENDING)) {
            handler.removeMessages(MSG_SEND_PENDING);
        }
        if (handler.hasMessages(MSG_RECONNECT)) {
            handler.removeMessages(MSG_RECONNECT);
        }
        // close 时也需要加锁，防止 send 时修改队列
        synchronized (queueLock) {
            pendingQueue.clear();
        }
        // Set before closing the connection so that onDisconnected ends in Closed rather than
        // scheduling a reconnect.
        closing.set(true);
        // With a connection, state and session fields are not reset here; only the branch without
        // a connection resets them directly.
        if (connection != null) {
            connection.close(3000, "close normally");
        } else {
            transitionTo(ConnectionState.Closed, "close normally");
            this.connection = null;
            this.sessionId = null;
            this.sessionToken = null;
        }

    }

    @Override
    public void send(String payload, boolean urgent) {
        // A null payload throws; queued requests stay unsent until a drain started by flushQueue
        // reaches them.
        if (payload.isEmpty()) {
            return;
        }
        if (isSendBlocked()) {
            return; // 忽略发送消息
        }

        synchronized (queueLock) {
            JsonRequest request = JsonRequest.create(null, payload, urgent);
            pendingQueue.offer(request);
        }

    }

    @Override
    public int getPendingCount() {
        return pendingQueue.size();
    }

    @Override
    public ItemCursor getConfig() {
        return config;
    }

    @Override
    public void flushQueue() {
        // Each call starts its own drain chain, which keeps rescheduling while the queue is
        // non-empty.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_SEND_PENDING), 100);
    }

    @Override
    public void sendImmediate(String payload, boolean urgent) {
        if (payload.isEmpty()) {
            return;
        }
        if (isSendBlocked()) {
            return;// 忽略发送消息
        }
        // Bypasses the queue and its lock: one untagged request is written on the caller's thread.
        if (null != connection) {
            JsonRequest request = JsonRequest.create(null, payload, urgent);
            EntryListWriter entryWriter = new EntryListWriter(this.config.key, this.sessionId, this.sessionToken, request);
            this.connection.send(entryWriter);
        }
    }

    public void sendBatch(List<String> topic, List tags, boolean urgent) {
        if (topic.isEmpty()) {
            return;
        }
        if (isSendBlocked()) {
            return; // 忽略发送消息
        }
        synchronized (queueLock) {
            // Adds one request per string, all sharing the same tags, in list order under a single
            // lock hold.
            for (String t : topic) {
                JsonRequest request = JsonRequest.create(tags, t, urgent);
                pendingQueue.offer(request);
            }
        }
    }

    public void transitionTo(ConnectionState newState, String reason) {
        // Repeated states are ignored except Opening, so each reconnect attempt is reported;
        // reaching Open or Closed also restarts the attempt count.
        if (this.state == newState && newState != ConnectionState.Opening) {
            return;
        }
        if (newState == ConnectionState.Open || newState == ConnectionState.Closed) {
            reconnectAttempts.set(0);
        }
        this.state = newState;
        Runnable runnable = () -> callback.onStateChanged(this, newState, reason);
        // The callback always runs later on the handler thread, not in the caller's stack.
        handler.post(runnable);
    }

    public void onDisconnected(String reason) {
        handler.removeMessages(MSG_SEND_PENDING);
        synchronized (queueLock) {
            this.pendingQueue.clear();
        }

        // Queued requests are already dropped. A reconnect follows after a fixed 2 s while not
        // closing and retryDelayMs is 0 or less or exceeds the attempt count, e.g. 3000 against 5
        // attempts; otherwise the channel closes and clears its connection and session.
        if (!this.closing.get() && (this.options.retryDelayMs <= 0 || this.options.retryDelayMs > this.reconnectAttempts.get())) {
            if (handler.hasMessages(MSG_RECONNECT)) {
                handler.removeMessages(MSG_RECONNECT);
            }
            handler.sendEmptyMessageDelayed(MSG_RECONNECT, 2000);
        } else {
            transitionTo(ConnectionState.Closed, reason);
            this.connection = null;
            this.sessionId = null;
            this.sessionToken = null;
        }
    }

    /**
     * Returns -1 if Active, -2 if Open, -3 if Opening, or 0 after starting a new Connection from
     * Closed.
     */
    public int connect() {
        if (this.state == ConnectionState.Active) {
            Logger2.warn("Client (" + this.config.label + ") already active");
            return -1;
        } else if (this.state == ConnectionState.Open) {
            Logger2.warn("Client (" + this.config.label + ") already open");
            return -2;
        } else if (this.state == ConnectionState.Opening) {
            Logger2.warn("Client(" + this.config.label + ") is opening");
            return -3;
        } else {
            this.closing.set(false);
            this.transitionTo(ConnectionState.Opening, "");
            Connection conn = new Connection(this.config, this.options, this);
            conn.connect();
            // Assigned only after conn.connect() returns, so code run during that call still sees
            // the old field.
            this.connection = conn;
            return 0;
        }
    }

    @Override
    public ConnectionState getState() {
        return this.state;
    }

}
