package proto;

import okio.ByteString;

/** A source of the bytes written so far. */
public interface ProtoSource {
    ByteString readAll();
}
