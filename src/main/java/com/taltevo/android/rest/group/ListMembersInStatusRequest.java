/*
 * Lists group members by status, one page at a time. The caller can read back which page anchor
 * was requested, for example to tell a first page from a later one when the reply arrives.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

/**
 * 按成员状态列出群成员（分页）
 */
public class ListMembersInStatusRequest extends RestRequestBase {

    public ListMembersInStatusRequest(Context context, ListMemberInStatusCommand command) {
        super(context, command);
        setApi("/group/listMembersInStatus");
        setResponseClazz(ListMembersInStatusRestResponse.class);
    }

    /** The page anchor this request asked for. */
    public Long getRequestPageAnchor() {
        // The cast holds because the constructor accepts only a ListMemberInStatusCommand. The
        // value is whatever anchor the command carries, null included.
        return ((ListMemberInStatusCommand) getCommand()).getPageAnchor();
    }
}
