/*
 * Parses a reply message into TopicReply objects, each holding a topic string and a list of
 * TopicPage field maps. It walks three nested levels: replies, then pages inside a reply, then
 * key/value fields inside a page. At each level a counter advances by the sizes the data declares,
 * not by the bytes actually read. checkedLength throws IllegalArgumentException whenever a string
 * or value length is negative or longer than the bytes left after reader.position.
 */
package app.topic.wire;

import java.util.HashMap;
import java.util.LinkedList;

import pmp.codec.ByteReader;

public final class ReplyList{
    public final LinkedList replies;

    public ReplyList(LinkedList replies) {
        this.replies = replies;
    }

    public final String toString() {
        return "replyList=" + this.replies;
    }

    private static int checkedLength(ByteReader reader, int length) {
        if (length < 0 || length > reader.data.length - reader.position) {
            throw new IllegalArgumentException("length " + length + " out of range at " + reader.position);
        }
        return length;
    }

    public static ReplyList parse(ByteReader reader) {
        int totalLength = reader.readInt();
        // totalLength is compared with the sum of the reply sizes, and four more bytes are skipped
        // before the first reply.
        reader.skip(4);
        LinkedList replies = new LinkedList();
        int position = 0;

        while (position < totalLength) {
            int replySize = reader.readInt();
            int resultCode = reader.readInt();
            int topicLength = reader.readInt();
            reader.readInt();
            reader.readInt();
            if (topicLength < 0) {
                throw new IllegalArgumentException("topic length " + topicLength + " out of range");
            }
            // the reply header is 20 bytes; the topic string fills what the pages leave
            int topicStringLength = checkedLength(reader, replySize - topicLength - 20);
            // Because this length cannot be negative, replySize is at least 20 and the outer loop
            // always advances; e.g. replySize 60 with topicLength 30 leaves a 10-byte topic.
            String topic = ByteReader.readString(reader.position, reader.data, topicStringLength);
            reader.skip(topicStringLength);

            LinkedList items = new LinkedList();
            int itemPosition = 0;

            while (itemPosition < topicLength) {
                int pageSize = reader.readInt();
                // A positive size guarantees the page loop moves forward.
                if (pageSize <= 0) {
                    throw new IllegalArgumentException("page size " + pageSize + " out of range");
                }
                reader.readInt();
                reader.readInt();
                reader.readInt();
                reader.readInt();
                reader.readInt();
                byte pageFlag = reader.data[reader.position];
                reader.skip(1);

                HashMap fdMap = new HashMap();
                // fields start after the 25-byte page header
                int keyStart = 25;
                // keyStart counts from the page start, so the fields fill pageSize minus 25 bytes.
                while (keyStart < pageSize) {
                    int totalBlobSize = reader.readInt();
                    short keyFieldSize = reader.readShort();
                    int keyStringOffset = keyStart + 6;
                    keyStart = keyStringOffset;
                    int keyNameLength = checkedLength(reader, keyFieldSize - 2);
                    String keyName = ByteReader.readString(reader.position, reader.data, keyNameLength);
                    reader.skip(keyNameLength);
                    keyStart = keyStart + keyNameLength;
                    // A field spans 4 + 2 + (keyFieldSize - 2) + valueSize = totalBlobSize bytes;
                    // e.g. totalBlobSize 12 and keyFieldSize 5 give a 3-byte key and a 3-byte
                    // value.
                    int valueSize = checkedLength(reader, totalBlobSize - keyFieldSize - 4);

                    // A key with an empty value is left out of the map, and a repeated key keeps
                    // its last value.
                    if (valueSize > 0) {
                        String value = ByteReader.readString(reader.position, reader.data, valueSize);
                        reader.skip(valueSize);
                        fdMap.put(keyName, value);
                    }
                    keyStart += valueSize;
                }
                TopicPage item = new TopicPage(pageSize, fdMap);
                itemPosition += pageSize;
                items.add(item);
            }
            TopicReply reply = new TopicReply(0);
            reply.size = replySize;
            reply.resultCode = resultCode;
            reply.topic = topic;
            reply.items = items;
            position += replySize;
            replies.add(reply);
        }
        return new ReplyList(replies);
    }
}
