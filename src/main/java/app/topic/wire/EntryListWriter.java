/*
 * Encodes a message that carries a name, sid and cid header followed by one or more JsonRequest
 * entries. The constructors fix the header size from the three strings and sum the entries'
 * totalLength into dataSize. encode then writes the combined length, the header with each string's
 * length and offset, the zero-terminated strings, and finally each entry in list order.
 */
package app.topic.wire;

import java.util.ArrayList;
import java.util.LinkedList;

import pmp.codec.ByteWriter;
import pmp.codec.Encodable;
import pmp.proto.ProtoOutputStream;

public final class EntryListWriter implements Encodable {
    public final StringField name;
    public final StringField sid;
    public final StringField cid;
    public final int totalSize;
    public final int dataSize;
    public final LinkedList entries;

    public EntryListWriter(String name, String sid, String cid, JsonRequest entry) {
        this.entries = new LinkedList();
        this.name = new StringField(name);
        this.sid = new StringField(sid);
        this.cid = new StringField(cid);
        // 49 is the fixed part encode writes before the strings, which is eight ints, seven shorts
        // and three bytes; e.g. name "ab", sid "x" and cid "" give 49 + 3 + 2 + 1 = 55.
        this.totalSize = 49 + this.name.end + this.sid.end + this.cid.end;
        this.dataSize = entry.totalLength;
        this.entries.add(entry);
    }

    public EntryListWriter(String name, String sid, String cid, ArrayList entries) {
        this.entries = new LinkedList();
        this.name = new StringField(name);
        this.sid = new StringField(sid);
        this.cid = new StringField(cid);
        this.totalSize = 49 + this.name.end + this.sid.end + this.cid.end;
        int total = 0;
        // Every element must be a JsonRequest or the cast throws ClassCastException, and an empty
        // list leaves dataSize at 0.
        for (Object t : entries) {
            total += ((JsonRequest) t).totalLength;
            this.entries.add(t);
        }
        this.dataSize = total;
    }

    @Override
    public final void encode(ByteWriter byteWriter) {
        int totalSize = this.totalSize;
        int dataSize = this.dataSize;
        // The first int is the length of the whole message, header plus entries.
        byteWriter.writeInt(totalSize + dataSize);
        ProtoOutputStream out = (ProtoOutputStream) byteWriter.stream;
        out.writeByte(2);
        out.writeShort(21);
        out.writeByte(1);
        byteWriter.writeInt(0);
        byteWriter.writeInt(0);
        out.writeShort(this.name.length);
        out.writeShort(49);
        byteWriter.writeInt(0);
        out.writeShort(this.sid.length);
        out.writeShort(49 + this.name.end);
        byteWriter.writeInt(0);
        out.writeShort(this.cid.length);
        out.writeShort(49 + this.name.end + this.sid.end);
        byteWriter.writeInt(0);
        out.writeByte(0);
        byteWriter.writeInt(dataSize);
        byteWriter.writeInt(totalSize);
        byteWriter.writeString(this.name.value);
        out.writeByte(0);
        byteWriter.writeString(this.sid.value);
        out.writeByte(0);
        byteWriter.writeString(this.cid.value);
        out.writeByte(0);

        for (Object t : entries) {
            ((JsonRequest) t).encode(byteWriter);
        }
    }
}
