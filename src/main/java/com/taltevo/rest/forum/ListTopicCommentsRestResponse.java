/*
 * Wraps a ListPostCommandResponse that holds a comment list as the payload of a REST reply,
 * alongside the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * 获取评论列表的返回对象
 * <ul>
 * <li>response: 获取评论列表的返回对象 {@link com.taltevo.rest.forum.ListPostCommandResponse}</li>
 * </ul>
 */
public class ListTopicCommentsRestResponse extends RestResponseBase {

    /**
     * Stays null until setResponse assigns it, since the empty constructor sets nothing.
     */
    public ListPostCommandResponse response;

    public ListTopicCommentsRestResponse() {

    }

    public ListPostCommandResponse getResponse() {
        return this.response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }

}
