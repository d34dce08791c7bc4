/*
 * Plain int constants rather than an enum, so the values 0 and 1 are what callers store and
 * compare.
 */
package com.taltevo.android.vendor.module.aclink.main.common;

/**
 * Which QR protocol the QR tab shows: the Lingling one or the app's own (Zuolin) one.
 */
public class AclinkQrDisplayType {
    public static final int QR_DISPLAY_ZUOLIN = 0;
    public static final int QR_DISPLAY_LINGLING = 1;
}
