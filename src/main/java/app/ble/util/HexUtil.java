/*
 * Converts between hex text and byte arrays for lock frames and log lines.
 */
package app.ble.util;

/**
 * Hex text and bytes, two upper-case digits a byte. hexToBytes drops an odd last digit.
 */
public class HexUtil {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static byte[] hexToBytes(String hex) {
        // Integer division drops an odd trailing digit, so "ABC" gives the single byte 0xAB; a
        // non-hex digit makes parseInt throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift undoes sign extension: byte 0xF3 is -13, -13 >> 4 is -1,
            // and & 0x0F gives 15, digit F.
            chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Same as bytesToHex, but null gives "null" for log lines.
     */
    public static String toHex(byte[] bytes) {
        return bytes == null ? "null" : bytesToHex(bytes);
    }
}
