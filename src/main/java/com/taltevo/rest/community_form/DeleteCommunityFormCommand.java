/*
 * Request object identifying a community form to delete by form type, community and namespace.
 * Unlike the create-or-update command it has no form origin field. toString renders it as JSON via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.community_form;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>type: 表单类型的标识，可以代表社区通用表单或者某个专属表单;existing_userinfo = 认证成员表单 、 default_userinfo = 默认公寓申请认证 、 </li>
 * <li>communityId: 小区ID</li>
 * <li>namespaceId: 域空间ID</li>
 * </ul>
 *
 */
public class DeleteCommunityFormCommand {
    /**
     * Holds the form type key, such as existing_userinfo or default_userinfo; nothing in this
     * class restricts it to those values.
     */
    public String type;
    public Long communityId;
    public Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getType() {
        return type;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
