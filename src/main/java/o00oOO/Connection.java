/*
 * Runs one market-data channel over an OkHttp WebSocket opened to the cursor's current address.
 * connect replaces the socket field, and the nested listener acts only on events from that current
 * socket. On open it logs in, incoming frames go to handleMessages, and on close or failure it
 * stops the heartbeat and reports to the channel.
 */
package o00oOO;

import app.channel.ChannelOptions;
import app.channel.ConnectionState;
import app.channel.MessageChannel;
import app.net.NetClients;
import app.topic.ItemCursor;
import app.topic.wire.FourFieldWriter;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import pmp.MessageDispatcher;
import pmp.codec.ByteReader;
import pmp.codec.ByteWriter;
import pmp.codec.Encodable;

/**
 * A market-data channel's socket: an OkHttp WebSocket to the cursor's current address. When it
 * opens, it logs in with the cursor's key; the frames it receives go to the dispatcher; when it
 * closes or fails, the channel decides whether to reconnect.
 */
public final class Connection extends MessageDispatcher {
    /**
     * Each connect replaces this, and every listener callback except onClosing ignores events from
     * any other socket.
     */
    private WebSocket socket;

    public Connection(ItemCursor cursor, ChannelOptions options, MessageChannel channel) {
        super(cursor, options, channel);
    }

    public void connect() {
        Request request = new Request.Builder().url(cursor.current()).build();
        socket = NetClients.INSTANCE.getHttpClient().newWebSocket(request, new Listener());
    }

    public void send(Encodable message) {
        ByteWriter writer = new ByteWriter();
        message.encode(writer);
        // The field is read once, so the null check and the send use the same socket. With no
        // socket yet, the encoded message is dropped.
        WebSocket socket = this.socket;
        if (socket != null) {
            socket.send(writer.build());
        }
    }

    public void close(int code, String reason) {
        WebSocket socket = this.socket;
        if (socket != null) {
            socket.close(code, reason);
        }
    }

    private void stopHeartbeat() {
        // Clearing the field makes later calls do nothing.
        if (heartbeatExecutor != null) {
            heartbeatExecutor.shutdown();
            heartbeatExecutor = null;
        }
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (webSocket != socket) return;
            // The channel is told it is open before the login frame carrying the cursor's key goes
            // out.
            channel.transitionTo(ConnectionState.Open, "");
            send(new FourFieldWriter(cursor.key));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (webSocket == socket) handleMessages(new ByteReader(bytes));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // This answers the peer's close with the same code and reason. It has no socket check,
            // so a replaced socket is still closed.
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (webSocket != socket) return;
            stopHeartbeat();
            channel.onDisconnected(reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (webSocket != socket) return;
            stopHeartbeat();
            // getMessage may be null, and String.valueOf turns that into the text "null".
            channel.onDisconnected(String.valueOf(t.getMessage()));
        }
    }
}
