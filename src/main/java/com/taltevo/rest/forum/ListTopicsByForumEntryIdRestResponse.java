/*
 * Wraps a ListTopicsByForumEntryIdResponse as the payload of a REST reply built on
 * RestResponseBase. No constructor is declared, so Java supplies a public no-argument one and
 * response starts as null.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 返回的帖子数据 ListTopicsByForumEntryIdResponse</li>
 * </ul>
 */
public class ListTopicsByForumEntryIdRestResponse extends RestResponseBase {
    public ListTopicsByForumEntryIdResponse response;

    public ListTopicsByForumEntryIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListTopicsByForumEntryIdResponse response) {
        this.response = response;
    }
}
