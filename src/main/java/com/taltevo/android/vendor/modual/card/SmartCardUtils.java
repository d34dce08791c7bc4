/*
 * Builds the password and the two code strings that the card screens display. createKeyTOTP turns
 * a key and a time into a six-digit string. getQrCode and getBarCode put the stored user id in
 * front of that string. A null or empty password makes both builders return null.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.preferences.LocalPreferences;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The codes of the smart card: a time-based one-time password from the card key (RFC 6238:
 * HMAC-SHA1 over 30-second steps, 6 digits), and the QR and bar code contents built from it and
 * the user id.
 */
public class SmartCardUtils {

    public static final int TIME_STEP_SECONDS = 30;
    public static final int DIGITS = 6;

    /**
     * Uses the device clock, so the result changes at every 30-second boundary, and two calls on
     * either side of one give different codes.
     */
    public static String createKeyTOTP(String key) {
        return createKeyTOTP(key, System.currentTimeMillis());
    }

    public static String createKeyTOTP(String key, long timeMillis) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        try {
            // Counts whole steps since the epoch; at 95,000 ms, 95 s / 30 gives counter 3, whose
            // 8-byte big-endian form is the HMAC message.
            long counter = timeMillis / 1000 / TIME_STEP_SECONDS;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // The low four bits of the last byte give an offset from 0 to 15, so the four bytes
            // read stay inside the 20-byte SHA-1 output; masking the first with 0x7f keeps the int
            // non-negative.
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // Pads with zeros to six places, so a remainder of 4567 becomes "004567".
            return String.format(Locale.US, "%0" + DIGITS + "d", binary % 1000000);
        } catch (Exception e) {
            // Any failure from the crypto classes yields null, which both code builders treat as
            // no password.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * QR code content: user id, password, the handlers served (joined by ','), and the functions
     * on ("a" access, "p" pay), separated by ':'.
     */
    public static String getQrCode(Context context, String totp, List<String> handlers, boolean supportAccess, boolean supportPay) {
        if (TextUtils.isEmpty(totp)) {
            return null;
        }
        String funcs = (supportAccess ? "a" : "") + (supportPay ? "p" : "");
        // With uid 123, password "004567", handlers h1 and h2 and both functions on, this gives
        // "123:004567:h1,h2:ap"; null handlers leave an empty field, as in "123:004567::a".
        return LocalPreferences.getUid(context) + ":" + totp + ":" + (handlers == null ? "" : TextUtils.join(",", handlers)) + ":" + funcs;
    }

    /**
     * Bar code content: the digits of the user id followed by the password.
     */
    public static String getBarCode(Context context, String totp) {
        if (TextUtils.isEmpty(totp)) {
            return null;
        }
        // With uid 123 and password "004567", this gives "123004567", with no separator between
        // the two.
        return LocalPreferences.getUid(context) + totp;
    }
}
