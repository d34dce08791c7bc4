/*
 * Result wrapper for the service types shown above a service alliance list. It extends
 * RestResponseBase and exposes a public IdNameInfoDTO list with accessors.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>根据服务联盟id获取该服务联盟列表上方显示的服务类型</p>
 * <ul>
 *     <li>response: 该服务联盟列表上方显示的服务类型{@link IdNameInfoDTO}</li>
 * </ul>
 */
public class ListServiceTypeNamesRestResponse extends RestResponseBase {
    public List<IdNameInfoDTO> response;

    public List<IdNameInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<IdNameInfoDTO> response) {
        this.response = response;
    }
}
