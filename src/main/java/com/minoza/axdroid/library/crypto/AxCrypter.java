/*
 * Builds RSA keys from Base64-encoded modulus and exponent strings, encrypts text with an RSA
 * public key into Base64 text, and computes a salted two-round SHA-256 hex digest. Each key
 * builder decodes its two Base64 values, passes the bytes through a hex string and back, and reads
 * them as an unsigned BigInteger before KeyFactory builds the key. The two private hex helpers are
 * shared by the key builders and the hash. The class keeps no state beyond its log tag. Caught
 * failures in key building and hashing are logged and returned as null, while encryptData lets its
 * cipher exceptions reach the caller.
 */
package com.minoza.axdroid.library.crypto;

import android.util.Base64;

import com.minoza.axdroid.library.logger.AxLog;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA crypto utility functions.
 */
public class AxCrypter {
    private static final String TAG = AxCrypter.class.getSimpleName();

    /**
     * Returns null when KeyFactory rejects the algorithm or the spec, so callers must check for
     * null; a null modulus or exponent throws NullPointerException, which this method does not
     * catch.
     */
    public static RSAPublicKey generatePublicKey(String modulus, String exponent) {
        try {
            KeyFactory keyFac = KeyFactory.getInstance("RSA");

            byte[] modulusArray = Base64.decode(modulus.getBytes("utf-8"), Base64.NO_WRAP);
            String modulusString = bytesToHexString(modulusArray);
            byte[] modulusHexBytes = hexStringToByteArray(modulusString);
            // Signum 1 reads the bytes as an unsigned magnitude, so a first byte of 0x80 or more,
            // as in most RSA moduli, still gives a positive modulus.
            BigInteger modulusBigInt = new BigInteger(1, modulusHexBytes);

            byte[] exponentArray = Base64.decode(exponent.getBytes("utf-8"), Base64.NO_WRAP);
            String exponentString = bytesToHexString(exponentArray);
            byte[] exponentHexBytes = hexStringToByteArray(exponentString);
            BigInteger exponentBigInt = new BigInteger(1, exponentHexBytes);

            RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(modulusBigInt,
                    exponentBigInt);
            return (RSAPublicKey) keyFac.generatePublic(pubKeySpec);
        } catch (NoSuchAlgorithmException ex) {
            AxLog.w(TAG, "NoSuchAlgorithmException: " + ex.getMessage());
            ex.printStackTrace();
        } catch (InvalidKeySpecException e) {
            AxLog.w(TAG, "InvalidKeySpecException: " + e.getMessage());
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            AxLog.w(TAG, "UnsupportedEncodingException: " + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same steps as generatePublicKey, with the private exponent in place of the public one, and
     * the same null-on-failure result.
     */
    public static RSAPrivateKey generatePrivateKey(String modulus, String privateExponent) {
        try {
            KeyFactory keyFac = KeyFactory.getInstance("RSA");

            byte[] modulusArray = Base64.decode(modulus.getBytes("utf-8"), Base64.NO_WRAP);
            String modulusString = bytesToHexString(modulusArray);
            byte[] modulusHexBytes = hexStringToByteArray(modulusString);
            BigInteger modulusBigInt = new BigInteger(1, modulusHexBytes);

            byte[] exponentArray = Base64.decode(privateExponent.getBytes("utf-8"),
                    Base64.NO_WRAP);
            String exponentString = bytesToHexString(exponentArray);
            byte[] exponentHexBytes = hexStringToByteArray(exponentString);
            BigInteger exponentBigInt = new BigInteger(1, exponentHexBytes);

            RSAPrivateKeySpec privateKeySpec = new RSAPrivateKeySpec(modulusBigInt,
                    exponentBigInt);
            return (RSAPrivateKey) keyFac.generatePrivate(privateKeySpec);
        } catch (NoSuchAlgorithmException ex) {
            AxLog.w(TAG, "NoSuchAlgorithmException: " + ex.getMessage());
            ex.printStackTrace();
        } catch (InvalidKeySpecException e) {
            AxLog.w(TAG, "InvalidKeySpecException: " + e.getMessage());
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            AxLog.w(TAG, "UnsupportedEncodingException: " + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }

    public static String encryptData(RSAPublicKey publicKey, String data) throws NoSuchAlgorithmException, NoSuchProviderException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        assert (publicKey != null);
        // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, for example
        // 245 bytes for a 2048-bit key; longer data makes doFinal throw IllegalBlockSizeException.
        Cipher c = Cipher.getInstance("RSA/NONE/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes() uses the platform default charset, so the side that decrypts must decode the
        // bytes with the same charset.
        byte[] encodedBytes = c.doFinal(data.getBytes());

        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
    }

    /**
     * Result is hex(SHA-256(hex(SHA-256(input)) + lowercase(salt))), with both hex strings
     * lowercase and 64 characters long; a null input or salt is caught as NullPointerException and
     * gives null.
     */
    public static String generateSHA256(String input, String salt) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            digest.update(input.getBytes());
            result = bytesToHexString(digest.digest()).toLowerCase(Locale.US);

            digest = MessageDigest.getInstance("SHA-256");
            // The second round hashes the first round's hex text, not its raw bytes, with the
            // lowercased salt appended.
            digest.update((result + salt.toLowerCase(Locale.US)).getBytes());
            result = bytesToHexString(digest.digest()).toLowerCase(Locale.US);
        } catch (NoSuchAlgorithmException ex) {
            AxLog.w(TAG, "NoSuchAlgorithmException: " + ex.getMessage());
            ex.printStackTrace();
            result = null;
        } catch (NullPointerException e) {
            AxLog.w(TAG, "NullPointerException: " + e.getMessage());
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF maps a negative byte to 0..255: byte -1 becomes 255 and prints as
            // ff rather than ffffffff.
            String hex = Integer.toHexString(0xFF & aByte);
            if (hex.length() == 1) {
                //zero left padding the value
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Expects an even-length hex string, which bytesToHexString always produces; an odd length
     * makes the second charAt read past the end and throw StringIndexOutOfBoundsException.
     */
    private static byte[] hexStringToByteArray(String data) {
        int k = 0;
        byte[] results = new byte[data.length() / 2 ];
        for(int i = 0; i < data.length(); ) {
            // High nibble first: for "a3", digit 10 shifted left by 4 gives 160, which casts to
            // byte -96.
            results[k] = (byte) (Character.digit(data.charAt(i++), 16) << 4);
            // Adding the low nibble 3 gives -93, which is byte 0xA3; the sum stays in byte range
            // because the low four bits were still zero.
            results[k] += (byte) (Character.digit(data.charAt(i++), 16));
            k++;
        }

        return results;
    }
}
