/*
 * Result wrapper for service names. It extends RestResponseBase and returns a list of
 * IdNameInfoDTO through a public field; the getter hands back that same list reference.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <ul>
 *     <li>response: 服务名称列表{@link IdNameInfoDTO}</li>
 * </ul>
 */
public class ListServiceNamesRestResponse extends RestResponseBase {
    public List<IdNameInfoDTO> response;

    public List<IdNameInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<IdNameInfoDTO> response) {
        this.response = response;
    }

}
