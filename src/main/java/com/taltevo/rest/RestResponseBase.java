package com.taltevo.rest;

import com.taltevo.util.StringHelper;

/**
 * Envelope every REST call answers with: the error code (0 or 200 on success) and its
 * description. Subclasses add the typed response payload.
 */
public class RestResponseBase {

    public Integer errorCode;
    public String errorDescription;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
