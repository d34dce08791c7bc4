/*
 * The payload list is stored by reference in setResponse, and its element type
 * UserServiceAddressDTO comes from the openapi package rather than this one.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.openapi.UserServiceAddressDTO;
import java.util.List;

/**
 * REST envelope carrying a list of UserServiceAddressDTO.
 */
public class GetUserRelateServiceAddressRestResponse extends RestResponseBase {

    public List<UserServiceAddressDTO> response;

    public List<UserServiceAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<UserServiceAddressDTO> response) {
        this.response = response;
    }
}
