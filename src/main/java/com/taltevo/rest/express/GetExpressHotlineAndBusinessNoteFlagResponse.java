/*
 * Returns two flags together, one for hotlines and one for the business note, as a plain payload
 * object whose toString produces JSON through StringHelper.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class GetExpressHotlineAndBusinessNoteFlagResponse {

    /**
     * Both flags are boxed Byte values that stay null when not set, and nothing in this class
     * limits their range.
     */
    public Byte hotlineFlag;
    public Byte businessNoteFlag;

    public GetExpressHotlineAndBusinessNoteFlagResponse() {
        super();
    }

    public GetExpressHotlineAndBusinessNoteFlagResponse(Byte hotlineFlag, Byte businessNoteFlag) {
        this.hotlineFlag = hotlineFlag;
        this.businessNoteFlag = businessNoteFlag;
    }

    public Byte getBusinessNoteFlag() {
        return businessNoteFlag;
    }

    public Byte getHotlineFlag() {
        return hotlineFlag;
    }

    public void setBusinessNoteFlag(Byte businessNoteFlag) {
        this.businessNoteFlag = businessNoteFlag;
    }

    public void setHotlineFlag(Byte hotlineFlag) {
        this.hotlineFlag = hotlineFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
