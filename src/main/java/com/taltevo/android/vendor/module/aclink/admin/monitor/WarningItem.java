/*
 * Plain holder pairing a row type, GROUP or CHILD, with text and an exception record.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;

public class WarningItem {
    public static final int GROUP = 0;
    public static final int CHILD = 1;
    public int type;
    public String text;
    public AclinkExceptionDTO dto;
}
