/*
 * Builds framed command packets. buildFrame wraps a parameter block with fixed lead bytes,
 * version, command, length, an XOR checksum and an end byte. buildKeyFrame and buildDataFrame lay
 * out the device id and payload, encrypt a prefix through CipherUtil, and append three bytes of
 * the cipher output plus the first seed byte before framing.
 */
package app.ble.frame;

import app.ble.bean.KeyDataPair;
import app.ble.util.CipherUtil;
import app.ble.util.HexUtil;

public class FrameCodec {
    public static byte protocolVersion = (byte) 0x01;

    public static byte[] buildFrame(byte cmd, byte[] param) {

        if (param == null) {
            return new byte[]{};
        }

        // Layout for n parameter bytes: [0..1] fixed, [2] version, [3] command, [4] n, [5..4+n]
        // params, [n+5] checksum, [n+6] end, so the frame is n+7 bytes; e.g. 10 params give 17
        // bytes. Only the low 8 bits of n are stored in byte 4.
        int frameLen = 7 + param.length;
        byte[] frame = new byte[frameLen];
        frame[0] = (byte) 0xF2;
        frame[1] = (byte) 0x80;

        frame[2] = protocolVersion;
        frame[3] = cmd;
        frame[4] = (byte) param.length;

        for (int i = 0; i < param.length; i++) {
            frame[i + 5] = param[i];
        }

        // The checksum covers frame[1] through frame[length-3], everything after the first byte up
        // to the checksum slot; for a 17-byte frame that is indexes 1..14.
        byte[] checkBetes = new byte[frame.length - 3];

        for (int i = 0; i < checkBetes.length; i++) {
            checkBetes[i] = frame[i + 1];
        }

        //验证码
        byte check = checksum(checkBetes);
        frame[frame.length - 2] = check;
        //结束
        frame[frame.length - 1] = (byte) 0xF3;
        return frame;
    }

    /**
     * XOR of all bytes, so their order does not matter and a null or empty array gives 0.
     */
    public static byte checksum(byte[] data) {
        byte sum = 0;
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                sum = (byte) (sum ^ data[i]);
            }
        }

        return sum;
    }


    public static KeyDataPair buildKeyFrame(byte[] deviceId, String keyString, String seed) throws Exception {
        KeyDataPair keyDataPair = new KeyDataPair();
        byte cmd = 0x21;
        byte[] cryptNonce = new byte[6];
        byte[] param = new byte[10];
        // param layout: [0] 0, [1..4] device id, [5] 0, [6..8] cipher bytes, [9] first seed byte.
        // Bytes 0..5 are hex-encoded and encrypted as the nonce.
        if (deviceId == null || seed == null || deviceId.length != 4) {
            return null;
        }
        param[0] = (byte) 0;
        for (int i = 0; i < deviceId.length; i++) {
            param[i + 1] = deviceId[i];
        }
        System.arraycopy(param, 0, cryptNonce, 0, cryptNonce.length);
        byte[] encryptParam = CipherUtil.encrypt(HexUtil.bytesToHex(cryptNonce), keyString, seed);
        if (encryptParam == null || encryptParam.length < 4) {
            return null;
        }
        // When the output length is a multiple of 16, this picks the start of the last 16-byte
        // block; e.g. 16 bytes give offset 0 and 32 give 16.
        int start = encryptParam.length % 16 == 0 ? (encryptParam.length / 16 - 1) * 16 : encryptParam.length * 16;
        param[6] = encryptParam[start];
        param[7] = encryptParam[start + 1];
        param[8] = encryptParam[start + 2];
        byte low=HexUtil.hexToBytes(seed)[0];
        param[9] =low;
        byte[] frame = buildFrame(cmd, param);
        // The whole 17-byte frame goes in key, and data is left null.
        keyDataPair.set(frame, null);
        return keyDataPair;
    }

    public static KeyDataPair buildDataFrame(byte[] deviceId, String keyString,String seed, byte[] srcDataParam) throws Exception {
        KeyDataPair keyDataPair = new KeyDataPair();
        byte cmd = 0x31;
        if (srcDataParam == null) {
            return null;
        }
        byte[] param = new byte[srcDataParam.length + 9];
        // deviceId must be exactly 4 bytes and the payload at least 3; a null seed or deviceId
        // returns null, as does the null payload checked earlier.
        if (deviceId == null || seed == null || deviceId.length != 4 || srcDataParam.length < 3) {
            return null;
        }
        param[0] = (byte) 0;
        for (int i = 0; i < deviceId.length; i++) {
            param[i + 1] = deviceId[i];
        }
        for (int i = 0; i < srcDataParam.length; i++) {
            param[i + 5] = srcDataParam[i];
        }
        // param holds 0, the device id, the payload, then 3 cipher bytes and 1 seed byte; only the
        // first n+5 bytes are encrypted.
        byte[] cryptData = new byte[srcDataParam.length + 5];
        System.arraycopy(param, 0, cryptData, 0, cryptData.length);
        byte[] encryptParam = CipherUtil.encrypt(HexUtil.bytesToHex(cryptData), keyString, seed);
        if (encryptParam == null) {
            return null;
        }

        // start is the index of the last 16-byte block, full or partial: 32 output bytes give
        // block 1 (offset 16), and 40 give block 2 (offset 32).
        int start = encryptParam.length % 16 == 0 ? encryptParam.length / 16 - 1 : encryptParam.length / 16;
        param[param.length - 4] = encryptParam[start * 16];
        param[param.length - 3] = encryptParam[start * 16 + 1];
        param[param.length - 2] = encryptParam[start * 16 + 2];
        param[param.length - 1] = HexUtil.hexToBytes(seed)[0];
        byte[] totalFrame = buildFrame(cmd, param);
        //返回前20个byte 和剩下的byte
        byte[] keyFrame = new byte[Math.min(20, totalFrame.length)];
        // With at least 3 bytes of data, the frame is at least 19 bytes. A frame under 20 leaves
        // the rest empty.
        byte[] dataFrame = new byte[Math.max(0, totalFrame.length - 20)];
        // The framed size is n+16 for n payload bytes; e.g. 10 payload bytes give 26, split into
        // 20 for key and 6 for data.
        System.arraycopy(totalFrame, 0, keyFrame, 0, keyFrame.length);
        System.arraycopy(totalFrame, keyFrame.length, dataFrame, 0, dataFrame.length);
        keyDataPair.set(keyFrame, dataFrame);
        return keyDataPair;
    }

}
