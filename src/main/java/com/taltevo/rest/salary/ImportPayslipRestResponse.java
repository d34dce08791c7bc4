/*
 * Wraps an ImportPayslipResponse in the REST reply base. Because no constructor is declared, Java
 * supplies a default one, which leaves response null.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;

public class ImportPayslipRestResponse extends RestResponseBase {
    public ImportPayslipResponse response;

    public ImportPayslipResponse getResponse() {
        return response;
    }

    public void setResponse(ImportPayslipResponse response) {
        this.response = response;
    }
}
