/*
 * Subclass of the QR-code list fragment that adds only its own factory, so it requests, caches and
 * lists QR keys exactly as its parent does.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeFragment;

/**
 * The QR-code tab for the Lingling protocol: the same door list.
 */
public class QrAccessFragment extends QRCodeFragment {
    public static QrAccessFragment newInstance(int displayType, int highlight) {
        return new QrAccessFragment();
    }
}
