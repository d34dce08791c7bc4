/*
 * Wraps an ImportFileTaskDTO from the organization package in the common REST reply base. An
 * employee-salary import therefore returns that package's file-task type.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

public class ImportEmployeeSalaryRestResponse extends RestResponseBase {
    public ImportFileTaskDTO response;

    public ImportEmployeeSalaryRestResponse() {
    }

    public ImportFileTaskDTO getResponse() {
        return response;
    }

    public void setResponse(ImportFileTaskDTO response) {
        this.response = response;
    }
}
