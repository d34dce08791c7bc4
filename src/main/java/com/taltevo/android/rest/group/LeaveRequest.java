/*
 * Leaves a group. The group to drop is handed in at construction rather than read from the reply.
 * After the background result, that group is deleted from the group cache by id.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GroupDTO;

/**
 * 退出群组，成功后该群组从群组缓存中删除
 */
public class LeaveRequest extends RestRequestBase {

    private final GroupDTO mGroupDTO;

    public LeaveRequest(Context context, Object command, GroupDTO groupDTO) {
        super(context, command);
        mGroupDTO = groupDTO;
        setApi("/group/leave");
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        // Deletion needs both the group and its id. A null group or id skips the cache step, and
        // the leave call itself is unaffected.
        if (mGroupDTO != null && mGroupDTO.getId() != null) {
            GroupCacheSupport.deleteByGroupId(getContext(), mGroupDTO.getId());
        }
    }
}
