package pmp.proto;

import okio.Buffer;
import okio.ByteString;
import proto.ProtoSource;

/**
 * The byte stream market-data frames are written to: ints as given (big-endian, so callers hand
 * in {@code VarintCodec.encode(value)}), shorts little-endian, as the frames carry them.
 */
public final class ProtoOutputStream implements ProtoSource {
    private final Buffer buffer = new Buffer();

    public void writeInt(int value) {
        buffer.writeInt(value);
    }

    public void writeShort(int value) {
        buffer.writeShortLe(value);
    }

    public void writeByte(int value) {
        buffer.writeByte(value);
    }

    public void write(byte[] bytes, int offset, int length) {
        buffer.write(bytes, offset, length);
    }

    @Override
    public ByteString readAll() {
        return buffer.readByteString();
    }
}
