/*
 * Writes into a stream held as Object. The no-arg constructor supplies a ProtoOutputStream, which
 * the write methods cast to, while build casts to ProtoSource to read everything written.
 */
package pmp.codec;

import buffer.VarintCodec;
import okio.ByteString;
import pmp.proto.ProtoOutputStream;
import proto.ProtoSource;

import java.nio.charset.StandardCharsets;

public final class ByteWriter {
    public final Object stream;

    public ByteWriter() {
        this.stream = new ProtoOutputStream();
    }

    public ByteWriter(ProtoSource builder) {
        this.stream = builder;
    }

    /**
     * The value goes through VarintCodec.encode before being written.
     */
    public void writeInt(int value) {
        ((ProtoOutputStream) stream).writeInt(VarintCodec.encode(value));
    }

    public void writeString(String value) {
        // Null or empty strings write nothing, and other strings are written as raw UTF-8 bytes
        // with no length prefix.
        if (null == value || value.isEmpty()) return;
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int byteLen = bytes.length;
        ((ProtoOutputStream) stream).write(bytes, 0, byteLen);
    }

    public ByteString build() {
        ByteString buf = ((ProtoSource) stream).readAll();
        return buf;
    }
}
