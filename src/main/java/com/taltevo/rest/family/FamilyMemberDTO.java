/*
 * Describes one family member: a record id, the member's uid, name, avatar URL and cell phone. The
 * fields are private, so every value goes through the paired getters and setters.
 * ListOwningFamilyMembersRestResponse carries a list of these.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

public class FamilyMemberDTO {

    private Long id;
    /**
     * A free-form String; nothing in this class checks its format.
     */
    private String cellPhone;
    private String memberAvatarUrl;
    private String memberName;
    private Long memberUid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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
