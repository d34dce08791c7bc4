/*
 * Same shape as the check command, an Integer SN and a passage number, serialised through
 * StringHelper.toJsonString when toString is called.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

/**
 * Asks the configuration QR codes of one passage of a Weigen controller.
 */
public class ConfigWeigenCommand {
    private Integer sn;
    private Byte doorNo;

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
