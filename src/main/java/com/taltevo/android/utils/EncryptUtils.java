/*
 * Holds one helper that hashes text with SHA-256 and returns the digest as hex.
 */
package com.taltevo.android.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for values that must not be sent as typed, such as passwords.
 */
public class EncryptUtils {

    /**
     * SHA-256 of the UTF-8 text, as lower-case hex; null for null.
     */
    public static String digestSHA256(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // A SHA-256 digest is 32 bytes, so the result is always 64 characters.
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, so each byte is exactly
                // two digits: -1 becomes "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
