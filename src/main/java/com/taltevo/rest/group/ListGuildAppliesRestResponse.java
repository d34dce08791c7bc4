/*
 * Wraps a ListGuildAppliesResponse as the payload of a RestResponseBase, through a public field
 * plus a getter and setter; response stays null until it is set.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>获取公会的申请/邀请记录</p>
 */

public class ListGuildAppliesRestResponse extends RestResponseBase {

    public ListGuildAppliesResponse response;

   public ListGuildAppliesRestResponse() {
        
    }

    public ListGuildAppliesResponse getResponse() {

        return response;
    }

    public void setResponse(ListGuildAppliesResponse response) {

        this.response = response;
    }

}
