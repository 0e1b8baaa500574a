// Stand-in for the Sunnic E2EE client (com.sunnic.e2ee is not served here): encrypts the PIN block
// with the RSA public key (Base64, X.509) the server hands out in its presession, bound to the
// presession's random number; the stand-in server undoes it with its private key
// (standin.TradingServer.decryptPin). PIN1 is "random\npassword", PIN2 "random\nold\nnew".
package com.sunnic.e2ee.client;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;

public class SncE2EEClient {
    public String encryptPIN1(String publicKey, String randomNumber, String pin) throws Exception {
        return encrypt(publicKey, randomNumber + "\n" + pin);
    }

    public String encryptPIN2(String publicKey, String randomNumber, String oldPin, String newPin) throws Exception {
        return encrypt(publicKey, randomNumber + "\n" + oldPin + "\n" + newPin);
    }

    private static String encrypt(String publicKey, String block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(block.getBytes(StandardCharsets.UTF_8)));
    }
}
