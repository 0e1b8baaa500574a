/*
 * Supplies the concrete cipher to the base factory, whose constructor takes the key and may throw
 * InvalidKeyException.
 */
package app.crypto;

import java.security.InvalidKeyException;

public final class CipherFactory extends BaseCipherFactory {
  @Override
  public final Cipher createCipher(int mode, byte[] key) throws InvalidKeyException {
    // Mode and key are passed in reverse order here.
    return new CipherImpl(key, mode);
  }

  public CipherFactory(byte[] key) throws InvalidKeyException {
    super(key);
  }
}
