/*
 * Holds a display helper that masks the middle digits of a phone number.
 */
package com.taltevo.android.user.profile;

/**
 * Profile display helpers.
 */
public class ProfileUtils {

    /**
     * Hides the middle of a phone number, keeping its first 3 and last 4 digits: "13812345678"
     * gives "138****5678". A number too short to hide is returned as it is.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        // Length 8 is the shortest masked input and leaves at least one star: "12345678" gives
        // "123*5678".
        int end = phone.length() - 4;
        StringBuilder builder = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < end; i++) {
            builder.append('*');
        }
        return builder.append(phone.substring(end)).toString();
    }
}
