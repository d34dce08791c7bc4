/*
 * Derives a 16-byte AES key from the key text and seed, then encrypts the hex-decoded parameter
 * bytes with it.
 */
package app.ble.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a frame parameter for the lock: AES (ECB, PKCS5 padding) under the MD5 of the key text
 * followed by the seed. FrameCodec sends the first bytes of the last block as the check.
 */
public class CipherUtil {

    public static byte[] encrypt(String hexData, String keyString, String seed) throws Exception {
        // MD5 always yields 16 bytes, so the key is AES-128 whatever the lengths of keyString and
        // seed.
        byte[] key = MessageDigest.getInstance("MD5").digest((keyString + seed).getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // PKCS5 padding always adds 1 to 16 bytes, so 16 input bytes give 32 output bytes.
        return cipher.doFinal(HexUtil.hexToBytes(hexData));
    }
}
