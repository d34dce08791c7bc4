/*
 * A mutable static, so it holds for the life of the process and starts at 0 again after a restart.
 */
package com.taltevo.android.vendor.modual.guide;

/**
 * Switch of the guide masks: 0 lets them show (once each), any other value keeps them hidden.
 */
public class GuideConst {

    public static int maskFlag = 0;
}
