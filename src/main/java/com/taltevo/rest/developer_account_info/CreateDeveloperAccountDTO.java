/*
 * Holds two lists of strings, one under success and one under failure, and the empty constructor
 * leaves both null until the setters or direct field writes fill them.
 */
package com.taltevo.rest.developer_account_info;

import java.util.List;

public class CreateDeveloperAccountDTO {
    public List<String> success;
    public List<String> failure;

    public CreateDeveloperAccountDTO() {
    }

    public List<String> getFailure() {
        return this.failure;
    }

    public List<String> getSuccess() {
        return this.success;
    }

    public void setFailure(List<String> failure) {
        this.failure = failure;
    }

    public void setSuccess(List<String> success) {
        this.success = success;
    }
}
