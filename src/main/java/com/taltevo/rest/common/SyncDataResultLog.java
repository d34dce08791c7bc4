/*
 * Records one sync result for a named scope: a numeric code, an optional payload of type T, and
 * error description and log text.
 */
package com.taltevo.rest.common;

public class SyncDataResultLog<T> {
    public String scope;

    public Integer code;

    public T data;

    public String errorDescription;

    public String errorLog;

    /**
     * This is the only constructor, so every instance starts with a scope; code, data and the
     * error fields stay null until they are set.
     */
    public SyncDataResultLog(String scope) {
        this.scope = scope;
    }

    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorLog() {
        return errorLog;
    }

    public String getScope() {
        return scope;
    }

    /**
     * The parameter is named status, but its value is stored in code.
     */
    public void setCode(Integer status) {
        this.code = status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
