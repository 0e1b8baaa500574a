/*
 * Builds one entry of an EntryListWriter message, made of a name and a JSON payload of the form
 * {"fids":[...]}. create turns a list of ids into that payload, and the constructor derives the
 * lengths from it. encode writes a 14-byte entry header followed by the name and the payload, with
 * no terminators.
 */
package app.topic.wire;

import java.util.List;

import org.json.JSONArray;

import app.logging.Logger2;
import pmp.codec.ByteWriter;
import pmp.codec.Encodable;
import pmp.proto.ProtoOutputStream;

public final class JsonRequest implements Encodable {
    public final byte flag;
    public final short totalLength;
    public final StringField name;
    public final StringField payload;
    public final short payloadLength;

    public JsonRequest(String name, String payload, boolean isString) {
        this.flag = (byte) (isString ? 1 : 0);
        this.name = new StringField(name);
        this.payload = new StringField(payload);
        this.payloadLength = (short) this.payload.length;
        // 14 is the header encode writes, two shorts, two ints and two bytes; the casts to short
        // keep only the low 16 bits of each length.
        this.totalLength = (short) (14 + this.name.length + this.payloadLength);
    }

    public static JsonRequest create(List itemCodes, String name, boolean isString) {
        String payloadJson = null;

        // A null or empty list, or one JSONArray fails to convert, yields {"fids":[]}; e.g.
        // ["a","b"] yields {"fids":["a","b"]}.
        if (itemCodes != null && itemCodes.size() > 0) {
            try {
                JSONArray idArray = new JSONArray(itemCodes);
                payloadJson = "{\"fids\":" + idArray.toString() + "}";
            } catch (Exception e) {
                String msg = "json of " + itemCodes + " error";
                Logger2.InstanceHolder.INSTANCE.log(5, msg, e);
                payloadJson = null;
            }
        }

        String payload = (payloadJson == null) ? "{\"fids\":[]}" : payloadJson;
        return new JsonRequest(name, payload, isString);
    }

    @Override
    public final void encode(ByteWriter byteWriter) {
        short totalLength = this.totalLength;
        ProtoOutputStream out = (ProtoOutputStream) byteWriter.stream;
        out.writeShort(totalLength);
        out.writeShort(this.payloadLength);
        byteWriter.writeInt(-1);
        byteWriter.writeInt(-1);
        out.writeByte(0);
        out.writeByte(this.flag);
        byteWriter.writeString(this.name.value);
        byteWriter.writeString(this.payload.value);
    }
}
