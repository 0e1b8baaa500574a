/*
 * Encodes a message of four zero-terminated strings behind a 49-byte header, and only the first
 * string comes from the caller while the other three are always null. The header begins with the
 * same prefix FixedHeader reads, using flags 13, kind 1 and zero sequence and acknowledgement
 * numbers. It then gives each string's length and its offset from the message start.
 */
package app.topic.wire;

import pmp.codec.ByteWriter;
import pmp.codec.Encodable;
import pmp.proto.ProtoOutputStream;

public final class FourFieldWriter implements Encodable {
    public final StringField first;
    public final StringField second;
    public final StringField third;
    public final StringField fourth;

    public FourFieldWriter(String value) {
        this.first = new StringField(value);
        // A null string has length 0 and end 1, so each empty field still takes its terminator
        // byte.
        String str = null;
        this.second = new StringField(str);
        this.third = new StringField(str);
        this.fourth = new StringField(str);
    }

    @Override
    public final void encode(ByteWriter byteWriter) {
        // With first "abc" (end 4) the total is 49 + 4 + 1 + 1 + 1 = 56, and the later offsets
        // come out as 53, 54 and 55.
        int totalLength = 49 + this.first.end + this.second.end + this.third.end + this.fourth.end;
        byteWriter.writeInt(totalLength);
        ProtoOutputStream out = (ProtoOutputStream) byteWriter.stream;
        out.writeByte(2);
        out.writeShort(13);
        out.writeByte(1);
        byteWriter.writeInt(0);
        byteWriter.writeInt(0);
        out.writeShort(this.first.length);
        out.writeShort(49);
        byteWriter.writeInt(0);
        out.writeShort(this.second.length);
        out.writeShort(49 + this.first.end);
        byteWriter.writeInt(0);
        out.writeShort(this.third.length);
        out.writeShort(49 + this.first.end + this.second.end);
        byteWriter.writeInt(0);
        out.writeShort(this.fourth.length);
        out.writeShort(49 + this.first.end + this.second.end + this.third.end);
        byteWriter.writeInt(0);
        out.writeByte(0);
        byteWriter.writeString(this.first.value);
        out.writeByte(0);
        byteWriter.writeString(this.second.value);
        out.writeByte(0);
        byteWriter.writeString(this.third.value);
        out.writeByte(0);
        byteWriter.writeString(this.fourth.value);
        out.writeByte(0);
    }
}
