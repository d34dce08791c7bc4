package com.taltevo.android.support.qrcode;

/**
 * The bar code drawing of {@link Encoder} (createBarcode), under the name its bar code callers use.
 */
public class BarCodeEncoder extends Encoder {
}
