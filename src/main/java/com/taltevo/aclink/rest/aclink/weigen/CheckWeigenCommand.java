/*
 * Carries the SN as an Integer, unlike the String SN of the activation command, plus the passage
 * number; toString gives StringHelper's JSON form.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

/**
 * Asks which doors belong to a Weigen controller's SN on one passage.
 */
public class CheckWeigenCommand {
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
