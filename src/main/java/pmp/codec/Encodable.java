/*
 * Contract for objects that serialize themselves into a ByteWriter.
 */
package pmp.codec;

public interface Encodable {

  void encode(ByteWriter outWriter);
}
