/*
 * Checks the byte layout FrameCodec produces: the generic frame wrapper, a key frame, a data frame
 * whose data bytes fit in the first frame, and the null result for a key of the wrong length.
 */
package app.ble.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ble.bean.KeyDataPair;

import org.junit.Test;

public class FrameCodecTest {

    @Test
    public void buildFrameWrapsParamWithHeaderChecksumAndTail() {
        byte[] frame = FrameCodec.buildFrame((byte) 0x21, new byte[]{0x01, 0x02});
        // F2 80 version cmd len p0 p1 xor(80..p1) F3
        byte check = (byte) (0x80 ^ 0x01 ^ 0x21 ^ 0x02 ^ 0x01 ^ 0x02);
        // Worked check: the repeated 0x01 and 0x02 cancel, so check = 0x80 ^ 0x21 = 0xA1, and the
        // length byte 0x02 equals the parameter count.
        assertArrayEquals(new byte[]{(byte) 0xF2, (byte) 0x80, 0x01, 0x21, 0x02, 0x01, 0x02, check, (byte) 0xF3}, frame);
    }

    @Test
    public void keyFrameCarriesKeyAndSeedByte() throws Exception {
        KeyDataPair pair = FrameCodec.buildKeyFrame(new byte[]{0x11, 0x22, 0x33, 0x44}, "company", "A1B2C3D4");
        byte[] frame = pair.key;
        assertNull(pair.data);
        // 17 bytes is 7 bytes of framing plus the 10-byte parameter announced at frame[4]; the
        // parameter spans indexes 5 to 14, so frame[15] is the checksum.
        assertEquals(17, frame.length);
        assertEquals(0x21, frame[3]);
        assertEquals(10, frame[4]);
        // The parameter begins with a 0x00 byte followed by the four key bytes unchanged.
        assertArrayEquals(new byte[]{0x00, 0x11, 0x22, 0x33, 0x44}, java.util.Arrays.copyOfRange(frame, 5, 10));
        assertEquals((byte) 0xA1, frame[14]);
        assertEquals((byte) 0xF3, frame[16]);
    }

    @Test
    public void dataFrameWithThreeDataBytesFitsInTheFirstFrame() throws Exception {
        KeyDataPair pair = FrameCodec.buildDataFrame(new byte[]{0x11, 0x22, 0x33, 0x44}, "company", "A1B2C3D4", new byte[]{0x01, 0x02, 0x03});
        assertEquals(19, pair.key.length);
        assertEquals(0x31, pair.key[3]);
        assertEquals((byte) 0xF3, pair.key[18]);
        // Data that fits in the first frame leaves an empty array, not null, unlike the key
        // frame's data.
        assertEquals(0, pair.data.length);
    }

    @Test
    public void keyFrameRefusesWrongKeyLength() throws Exception {
        // A key of the wrong length makes buildKeyFrame return null instead of throwing.
        assertNull(FrameCodec.buildKeyFrame(new byte[]{0x11, 0x22}, "company", "A1B2C3D4"));
    }
}
