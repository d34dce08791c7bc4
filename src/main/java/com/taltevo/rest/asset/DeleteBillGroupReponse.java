/*
 * Response carrying only a failure cause for a bill group deletion, null unless set.
 */
package com.taltevo.rest.asset;

public class DeleteBillGroupReponse {
    public String failCause;

    public DeleteBillGroupReponse() {
    }

    public String getFailCause() {
        return failCause;
    }

    public void setFailCause(String failCause) {
        this.failCause = failCause;
    }
}
