/*
 * Carries one failure cause string, which stays null when nothing sets it.
 */
package com.taltevo.rest.asset;

public class ImportFieldsExcelResponse {
    public String failCause;
    
    public ImportFieldsExcelResponse() {
        
    }

    public String getFailCause() {
        return failCause;
    }

    public void setFailCause(String failCause) {
        this.failCause = failCause;
    }
}
