/*
 * Mutable holder for one parsed reply: size, result code, topic and its pages, set field by field
 * by ReplyList.parse after construction.
 */
package app.topic.wire;

import java.util.LinkedList;

public final class TopicReply {
    public int size;
    public int resultCode;
    public String topic;
    public LinkedList<TopicPage> items;

    public final String toString() {
        return "size=" + this.size + ", resultCode=" + this.resultCode + ", topic=" + this.topic + ", items=" + this.items;
    }

    public TopicReply() {
        throw null;
    }

    // Usable constructor; the argument is ignored.
    public TopicReply(int ignored) {}
}
