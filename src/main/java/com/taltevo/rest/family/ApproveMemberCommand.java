/*
 * Carries a family id and a memberUid. Unlike most classes here, the fields are private, so values
 * go only through the getters and setters.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

public class ApproveMemberCommand {

    private Long id;
    private Long memberUid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(Long memberUid) {
        this.memberUid = memberUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
