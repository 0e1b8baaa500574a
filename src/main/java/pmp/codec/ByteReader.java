/*
 * Sequential little-endian reader over the bytes of an okio ByteString. position starts at 0 and
 * is a public cursor that reads advance and callers may reset, as frame rewinding and resyncing
 * do.
 */
package pmp.codec;

import java.nio.charset.StandardCharsets;
import okio.ByteString;

public final class ByteReader {

  public final byte[] data;
  public int position;

  public ByteReader(ByteString source) {
    byte[] data = source.toByteArray();
    this.data = data;
  }

  /**
   * Decodes a UTF-8 slice without moving position, and returns an empty string when the length is
   * zero or negative.
   */
  public static String readString(int offset, byte[] data, int offsetLen) {
    return offsetLen > 0 ? new String(data, offset, offsetLen, StandardCharsets.UTF_8) : "";
  }
  
  public final void skip(int n) {
    position += n;
  }

  /** Reads a little-endian int. */
  public final int readInt() {
    int offset = position;
    byte[] buffer = data;
    int namespaceLen =
        (((buffer[offset + 3] << 24) & -16777216)
                | ((buffer[offset + 2] & 255) << 16)
                | ((buffer[offset + 1] & 255) << 8))
            | (buffer[offset] & 255);
    skip(4);
    return namespaceLen;
  }

  /** Reads a little-endian short. */
  public final short readShort() {
    int offset = position;
    byte[] buffer = data;
    int namespaceLen = (buffer[offset] & 255) | (buffer[offset + 1] << 8);
    skip(2);
    return (short) namespaceLen;
  }
}
