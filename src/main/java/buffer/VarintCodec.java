package buffer;

/** Turns an int into the form whose big-endian bytes are the int's little-endian bytes. */
public final class VarintCodec {
    public static int encode(int value) {
        return Integer.reverseBytes(value);
    }
}
