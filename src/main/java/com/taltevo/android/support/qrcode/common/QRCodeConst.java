/*
 * A single static slot shared by every caller; it starts null and the last assignment wins.
 */
package com.taltevo.android.support.qrcode.common;

import com.taltevo.rest.qrcode.QRCodeSource;

/**
 * Where the current QR scan was started from; sent with the QR code look-up.
 */
public class QRCodeConst {

    public static QRCodeSource mQrCodeSource;
}
