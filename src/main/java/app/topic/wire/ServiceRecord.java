/*
 * Decodes a record of three string descriptors (name, sid and cid) followed by four ints. Each
 * descriptor gives a size and an offset, and the string is read at that offset as an index into
 * reader.data, independent of reader.position. Only the descriptors and the ints advance the
 * reader. The descriptors use the same length, offset and zero-int layout that TripleWriter
 * writes.
 */
package app.topic.wire;

import pmp.codec.ByteReader;

public final class ServiceRecord {
    public final String name;
    public final String sid;
    public final String cid;
    public final int recvTimer;
    public final int sendTimer;
    public final int resetTimer;
    public final int retCode;

    public ServiceRecord(String name, String sid, String cid, int recvTimer, int sendTimer, int resetTimer, int retCode) {
        this.name = name;
        this.sid = sid;
        this.cid = cid;
        this.recvTimer = recvTimer;
        this.sendTimer = sendTimer;
        this.resetTimer = resetTimer;
        this.retCode = retCode;
    }

    public final String toString() {
        return "name=" + this.name + ", sid=" + this.sid + ", cid=" + this.cid + ", recvTimer=" + this.recvTimer + ", sendTimer=" + this.sendTimer + ", resetTimer=" + this.resetTimer + ", retCode=" + this.retCode;
    }

    /**
     * Throws when the offset is negative, as a short above 32767 reads, or when offset plus size
     * runs past the end of the array.
     */
    private static void checkRange(ByteReader reader, int offset, int size) {
        if (offset < 0 || size < 0 || size > reader.data.length - offset) {
            throw new IllegalArgumentException("string at " + offset + " with size " + size + " out of range");
        }
    }

    public static ServiceRecord parse(ByteReader reader) {
        short nameSize = reader.readShort();
        short nameOffset = reader.readShort();

        checkRange(reader, nameOffset, nameSize);
        String name = ByteReader.readString(nameOffset, reader.data, nameSize);
        reader.skip(4);
        short sidSize = reader.readShort();
        short sidOffset = reader.readShort();
        checkRange(reader, sidOffset, sidSize);
        String sid = ByteReader.readString(sidOffset, reader.data, sidSize);
        reader.skip(4);
        short cidSize = reader.readShort();
        short cidOffset = reader.readShort();
        checkRange(reader, cidOffset, cidSize);
        String cid = ByteReader.readString(cidOffset, reader.data, cidSize);
        reader.skip(4);
        // The four ints follow the third descriptor's trailing four bytes; the string bytes
        // themselves are never stepped over here.
        int recvTimer = reader.readInt();
        int sendTimer = reader.readInt();
        int resetTimer = reader.readInt();
        int retCode = reader.readInt();
        return new ServiceRecord(name, sid, cid, recvTimer, sendTimer, resetTimer, retCode);
    }
}
