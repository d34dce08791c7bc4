package com.taltevo.android.support.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * Tells QR codes from bar codes in a zxing decode result.
 */
public class CodeUtils {

    public static boolean isQrCode(Result result) {
        return result != null && result.getBarcodeFormat() == BarcodeFormat.QR_CODE;
    }
}
