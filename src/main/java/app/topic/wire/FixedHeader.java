/*
 * Reads and writes the prefix that starts each message: total length, a marker byte, flags, kind,
 * sequence number and acknowledgement number. read and encode walk the fields in the same order,
 * so a header encoded here reads back with the same values. The one exception is the marker byte,
 * which encode always writes as 2 and read skips without checking.
 */
package app.topic.wire;

import pmp.codec.ByteReader;
import pmp.codec.ByteWriter;
import pmp.codec.Encodable;
import pmp.proto.ProtoOutputStream;

public final class FixedHeader implements Encodable {
    public final int totalLength;
    public final short flags;
    public final byte kind;
    public final int sequence;
    public final int ackNumber;

    public FixedHeader(int totalLength,
                short flags,
                byte kind,
                int sequence,
                int ackNumber) {
        this.totalLength = totalLength;
        this.flags = flags;
        this.kind = kind;
        this.sequence = sequence;
        this.ackNumber = ackNumber;
    }

    public static FixedHeader read(ByteReader reader) {
        int totalLength = reader.readInt();
        reader.skip(1);
        short flags = reader.readShort();
        // The kind byte is taken straight from the buffer at the current position and then skipped
        // past.
        byte kind = reader.data[reader.position];
        reader.skip(1);
        int sequence = reader.readInt();
        int ackNumber = reader.readInt();
        return new FixedHeader(totalLength, flags, kind, sequence, ackNumber);
    }

    @Override
    public final void encode(ByteWriter byteWriter) {
        byteWriter.writeInt(totalLength);
        ProtoOutputStream out = (ProtoOutputStream) byteWriter.stream;
        out.writeByte(2);
        out.writeShort(flags);
        out.writeByte(kind);
        byteWriter.writeInt(sequence);
        byteWriter.writeInt(ackNumber);
    }
}
