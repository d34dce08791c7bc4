/*
 * Returns a fresh copy, so later changes to the caller's array do not alter the frame parameter.
 */
package app.ble.util;

import java.util.Arrays;

/**
 * Turns the caller's custom open data into the data-frame parameter. The bytes travel as given;
 * null stays null, which FrameCodec rejects.
 */
public class ParamEncoder {

    public static byte[] encode(byte[] data) {
        return data == null ? null : Arrays.copyOf(data, data.length);
    }
}
