/*
 * Carries the outcome of a printer or helper call as a success flag plus a description. Success
 * results have an empty description, and failures carry the caller's message.
 */
package com.taltevo.android.pos;

public class PosCallResult {

    public boolean isSuc;
    public String desc;

    public PosCallResult(boolean isSuc, String desc) {
        this.isSuc = isSuc;
        this.desc = desc;
    }

    public static PosCallResult sucResult(){
        // The description is an empty string here, never null.
        return new PosCallResult(true, "");
    }

    public static PosCallResult failResult(String desc){
        return new PosCallResult(false, desc);
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }
}
