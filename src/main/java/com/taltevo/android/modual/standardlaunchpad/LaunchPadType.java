/*
 * Integer launchpad kinds grouped under a source-retained annotation. The annotation gives
 * compile-time checks on int parameters, and the values stay plain ints at runtime.
 */
package com.taltevo.android.modual.standardlaunchpad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LaunchPadType {
    /**
     * 用户定义的launchpad，type = 2
     */
    int CUSTOM = 2;
    /**
     * 工作台的launchpad，type = 0
     */
    int WORKBENCH = 0;
    /**
     * 园区的launchpad，type = 1
     */
    int COMMUNITY = 1;

    /**
     * 通用版本的launchpad，type = 3
     */
    int RONGJIANG = 3;
}
