/*
 * Rest reply carrying a list of ListBizPayeeAccountDTO entries on top of RestResponseBase;
 * setResponse stores the given list reference and getResponse returns it, null until set.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.ListBizPayeeAccountDTO;

import java.util.List;

/**
 * 获取商户信息rest返回
 *
 */
public class ListPayeeAccountRestResponse extends RestResponseBase {

    public List<ListBizPayeeAccountDTO> response;

    public List<ListBizPayeeAccountDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListBizPayeeAccountDTO> response) {
        this.response = response;
    }
}
