/*
 * Decodes a buffer of length-prefixed frames and acts on each one. Login replies set the channel's
 * session ids, switch it to Active and restart a heartbeat; topic reply lists fan out to the
 * channel callback; other kinds are logged or reported. Each frame begins with a header whose
 * totalLength decides where the next frame starts, so a body the parser misreads does not shift
 * later frames. Diagnostics go either to the channel callback on its handler or to Logger2, chosen
 * by options.enabled.
 */
package pmp;

import pmp.codec.ByteReader;
import app.logging.Logger2;
import app.channel.ChannelOptions;
import app.channel.ConnectionState;
import app.channel.MessageChannel;
import app.topic.ItemCursor;
import app.topic.TopicFields;
import app.topic.wire.FixedHeader;
import app.topic.wire.ReplyList;
import app.topic.wire.ServiceRecord;
import app.topic.wire.TripleWriter;
import app.topic.wire.TopicPage;
import app.topic.wire.TopicReply;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class MessageDispatcher {

    public final ItemCursor cursor;
    public final ChannelOptions options;
    public final MessageChannel channel;
    /**
     * Scheduler for the periodic status send. It is replaced on each successful login, and any
     * earlier one is shut down first, so at most one schedule runs per dispatcher.
     */
    public ScheduledExecutorService heartbeatExecutor;

    public MessageDispatcher(ItemCursor cursor, ChannelOptions options, MessageChannel channel) {
        this.cursor = cursor;
        this.options = options;
        this.channel = channel;
    }

    public final void handleMessages(ByteReader reader) {
        while (reader.position < reader.data.length) {
            int msgLen = reader.readInt(); // length prefix; rewind to the message start
            // The length is only peeked; position moves back so FixedHeader.read sees the frame
            // from its first byte.
            int savedPos = reader.position - 4;
            reader.position = savedPos;
            // A frame longer than what is left ends the loop. With 100 bytes and a frame at 80
            // declaring 30, only 20 remain, so parsing stops.
            if (msgLen > (reader.data.length - reader.position)) {
                Logger2.Holder.INSTANCE.log(6, "[PMP] channel handleMessage, msgLen(" + msgLen + ") > remaining("
                        + (reader.data.length - reader.position) + ")", null);
                break;
            }

            FixedHeader fh = null;
            Object msg = null;
            try {
                fh = FixedHeader.read(reader);
                // message types: 14 login reply, 22 query history reply, 24 topic replies, 36 heartbeat
                switch (fh.flags) {
                    case 14:
                        msg = ServiceRecord.parse(reader);
                        break;
                    case 22:
                        Logger2.Holder.INSTANCE.log(3, "[PMP] ignore msg QueryHistoryReply", null);
                        break;
                    case 24:
                        msg = ReplyList.parse(reader);
                        break;
                    case 36:
                        logInfo("Heartbeat receive");
                        break;
                    default:
                        reportError("unsupported msg: " + fh.flags);
                        break;
                }
            } catch (Exception e) {
                reportError("decodeMsg error: " + e.getMessage());
            } finally {
                // Jumping to start plus totalLength skips whatever the parser left unread,
                // including bodies of ignored or unsupported types. When the header itself failed,
                // fh stays null and position stays where the parser stopped.
                if (fh != null) {
                    reader.position = savedPos + fh.totalLength;
                }
            }
            if (reader.position < reader.data.length) {
                Logger2.Holder.INSTANCE.log(2, "[PMP] reader remaining: " + (reader.data.length - reader.position), null);
            }
            // Heartbeat, history, unsupported and failed frames leave msg null and only advance
            // the cursor.
            if (null == msg) {
                continue;
            }

            if (msg instanceof ServiceRecord) {
                ServiceRecord loginReply = (ServiceRecord) msg;
                // A nonzero code, or an empty sid or cid below, closes the connection with 3001
                // and skips the session setup.
                if (loginReply.retCode != 0) {
                    Logger2.Holder.INSTANCE.log(6, "[PMP] login fail, code=" + loginReply.retCode, null);
                    if (null != channel.connection) {
                        channel.connection.close(3001, "login failed");
                    }
                    continue;
                }
                String newSid = loginReply.sid;
                String newCid = loginReply.cid;
                if (newSid.isEmpty() || newCid.isEmpty()) {
                    Logger2.Holder.INSTANCE.log(6, "[PMP] login fail, sid or cid empty", null);
                    if (null != channel.connection) {
                        channel.connection.close(3001, "login failed");
                    }
                    continue;
                }
                channel.sessionId = newSid;
                channel.sessionToken = newCid;
                channel.transitionTo(ConnectionState.Active, "");
                MessageDispatcher connection = channel.connection;
                if (null != connection) {
                    if (null != connection.heartbeatExecutor) {
                        if (null != connection.heartbeatExecutor) {
                            connection.logInfo("Heartbeat executor shutdown");
                            connection.heartbeatExecutor.shutdown();
                            connection.heartbeatExecutor = null;
                        }
                    }
                    // recvTimer is in seconds. The first send comes after half of it, then one per
                    // full interval, so 30 gives sends at about 15s, 45s and 75s. Integer division
                    // makes 1 start at once.
                    int timer = loginReply.recvTimer;
                    connection.logInfo("Heartbeat fire, interval=" + timer);
                    TripleWriter statusDTO = new TripleWriter(connection.cursor.key, newSid, newCid);
                    connection.heartbeatExecutor = Executors.newSingleThreadScheduledExecutor();
                    // The task reads channel.connection on every tick, so it sends to whichever
                    // dispatcher the channel holds then, always with the same key, sid and cid.
                    connection.heartbeatExecutor.scheduleWithFixedDelay(
                            () -> channel.connection.send(statusDTO),
                            timer / 2L, timer, TimeUnit.SECONDS);
                }

                // Sent only after the Active transition and heartbeat setup are done.
                channel.handler.obtainMessage(2).sendToTarget();
            } else if (msg instanceof ReplyList) {
                List<TopicReply> replies = ((ReplyList) msg).replies;
                if (replies.isEmpty()) {
                    continue;
                }
                // Every page of a reply with code 0 or 2 gets its own onConnected call, so three
                // pages yield three callbacks. Any other code goes to onEvent with the topic id.
                for (TopicReply reply : replies) {
                    int resultCode = reply.resultCode;
                    String id = reply.topic;
                    // result codes 0 and 2 carry items
                    if (resultCode == 0
                            || resultCode == 2) {
                        for (TopicPage page : reply.items) {
                            channel.callback.onConnected(channel, new TopicFields(id, page.fdMap));
                        }
                    } else {
                        channel.callback.onEvent(channel, id, resultCode);
                    }
                }
            }
        }
    }

    /**
     * When options.enabled is set, the text reaches the channel callback on the handler's thread
     * as an event with code 0; otherwise it is only logged.
     */
    public final void reportError(String message) {
        if (options.enabled) {
            channel.handler.post(() -> channel.callback.onEvent(channel, message, 0));
        } else {
            Logger2.Holder.INSTANCE.log(6, "[PMP] " + message, null);
        }
    }

    /**
     * Same routing as reportError; only the log level used when disabled differs.
     */
    public final void logInfo(String message) {
        if (options.enabled) {
            channel.handler.post(() -> channel.callback.onEvent(channel, message, 0));
        } else {
            Logger2.Holder.INSTANCE.log(4, "[PMP] " + message, null);
        }
    }
}
