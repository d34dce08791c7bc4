/*
 * Holds a list of MeWebMenuDTO entries as the payload of a RestResponseBase subclass, reachable
 * through the public field or its accessors.
 */
package com.taltevo.rest.me_menu;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListMeWebMenusRestResponse extends RestResponseBase {

    public List<MeWebMenuDTO> response;

    public List<MeWebMenuDTO> getResponse() {
        return response;
    }

    public void setResponse(List<MeWebMenuDTO> response) {
        this.response = response;
    }
}
