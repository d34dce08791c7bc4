/*
 * Wraps a list of FindUsersByPhonesDTO entries together with an error message string; both fields
 * are public and the accessors only read or replace them.
 */
package com.taltevo.rest.user;

import java.util.List;

public class FindUsersByPhonesResponse {
    
    public List<FindUsersByPhonesDTO> dtos;
    public String errorMsg;

    public String getErrorMsg() {return errorMsg;}

    public List<FindUsersByPhonesDTO> getDtos() {
        return dtos;
    }

    public void setErrorMsg(String errorMsg) {this.errorMsg = errorMsg;}

    public void setDtos(List<FindUsersByPhonesDTO> dtos) {
        this.dtos = dtos;
    }

}
