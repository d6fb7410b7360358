/*
 * Checks AxCrypter against the plain JDK. It makes a 2048-bit RSA pair and rebuilds the public and
 * private keys from Base64 strings. It then encrypts with the library and decrypts with a stock
 * JDK cipher, and pins the salted SHA-256 output.
 */
package com.minoza.axdroid.library.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

@RunWith(RobolectricTestRunner.class)
public class AxCrypterTest {

    /** Base64 of the unsigned big-endian bytes, as a server sends them. */
    private static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return Base64.getEncoder().encodeToString(bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes);
    }

    @Test
    public void rebuiltKeysEncryptForTheServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        RSAPrivateCrtKey server = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
        String modulus = unsigned(server.getModulus());

        // Both keys share one modulus string, so the asserts below only pass if each exponent is
        // decoded as an unsigned number.
        RSAPublicKey publicKey = AxCrypter.generatePublicKey(modulus, unsigned(server.getPublicExponent()));
        RSAPrivateKey privateKey = AxCrypter.generatePrivateKey(modulus, unsigned(server.getPrivateExponent()));
        assertEquals(server.getModulus(), publicKey.getModulus());
        assertEquals(server.getPublicExponent(), publicKey.getPublicExponent());
        assertEquals(server.getPrivateExponent(), privateKey.getPrivateExponent());

        String encrypted = AxCrypter.encryptData(publicKey, "card 4111");
        // The ciphertext must be one Base64 line, since the JDK decoder below rejects embedded
        // line breaks.
        assertFalse(encrypted.contains("\n"));
        // Decrypting with PKCS#1 v1.5 padding and the rebuilt private key shows that encryptData
        // pads the same way.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        assertEquals("card 4111", new String(cipher.doFinal(Base64.getDecoder().decode(encrypted))));

        // PKCS#1 v1.5 fits at most k − 11 bytes: 256 − 11 = 245 for this key. These 246 ASCII
        // characters are one byte over, and the cipher's IllegalBlockSizeException comes straight
        // out of encryptData.
        char[] tooLong = new char[246];
        Arrays.fill(tooLong, 'x');
        assertThrows(IllegalBlockSizeException.class, () -> AxCrypter.encryptData(publicKey, new String(tooLong)));
    }

    @Test
    public void saltedSha256() {
        // sha256(hex(sha256("password")) + "salt"), worked out with Python's hashlib.
        assertEquals("92d690d4eb4a598d5362f7196dba110e3974a9ea58eb9363be73e987d738afc6",
                AxCrypter.generateSHA256("password", "salt"));
        // Differing only in letter case, the two salts give one hash, so the salt's case never
        // reaches the digest.
        assertEquals(AxCrypter.generateSHA256("password", "salt"), AxCrypter.generateSHA256("password", "SaLT"));
        // A null password yields null instead of an exception.
        assertNull(AxCrypter.generateSHA256(null, "salt"));
    }
}
