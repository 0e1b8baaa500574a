/*
 * Encodes a message of three zero-terminated strings behind a 44-byte header. The header starts
 * with the FixedHeader prefix, using flags 36, kind 1 and zero sequence and acknowledgement
 * numbers. Each string then gets a descriptor holding its length, its offset from the message
 * start and a zero int.
 */
package app.topic.wire;

import java.lang.reflect.Method;

import pmp.codec.ByteWriter;
import pmp.codec.Encodable;
import pmp.proto.ProtoOutputStream;

public final class TripleWriter implements Encodable {
    public final Object firstPart;
    public final Object secondPart;
    public final Object thirdPart;

    public TripleWriter(String first, String second, String third) {
        this.firstPart = new StringField(first);
        this.secondPart = new StringField(second);
        this.thirdPart = new StringField(third);
    }

    @Override
    public void encode(ByteWriter byteWriter) {
        StringField first = (StringField) firstPart;
        StringField second = (StringField) secondPart;
        StringField third = (StringField) thirdPart;

        // 44-byte header followed by the three null-terminated strings
        byteWriter.writeInt(44 + first.end + second.end + third.end);
        ProtoOutputStream out = (ProtoOutputStream) byteWriter.stream;
        out.writeByte(2);
        out.writeShort(36);
        out.writeByte(1);
        byteWriter.writeInt(0);
        byteWriter.writeInt(0);
        // 44 is seven ints, seven shorts and two bytes; e.g. strings "a", "bc" and null give a
        // total of 50 and offsets 44, 46 and 49.
        out.writeShort(first.length);
        out.writeShort(44);
        byteWriter.writeInt(0);
        out.writeShort(second.length);
        out.writeShort(44 + first.end);
        byteWriter.writeInt(0);
        out.writeShort(third.length);
        out.writeShort(44 + first.end + second.end);
        byteWriter.writeInt(0);
        // One more zero int closes the header right before the first string.
        byteWriter.writeInt(0);
        byteWriter.writeString(first.value);
        out.writeByte(0);
        byteWriter.writeString(second.value);
        out.writeByte(0);
        byteWriter.writeString(third.value);
        out.writeByte(0);
    }

    public TripleWriter(Method first, Method second, Method third) {
        this.firstPart = first;
        this.secondPart = second;
        this.thirdPart = third;
    }
}
