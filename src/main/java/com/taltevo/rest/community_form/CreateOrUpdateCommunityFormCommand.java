/*
 * Request object naming which community form to create or replace, by form type, community,
 * namespace and form origin. Every field is a public nullable wrapper with plain getters and
 * setters. toString serialises the whole object through StringHelper.toJsonString, so log output
 * shows all four fields.
 */
package com.taltevo.rest.community_form;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>type: 表单类型的标识，可以代表社区通用表单或者某个专属表单;existing_userinfo = 认证成员表单 、 default_userinfo = 默认公寓申请认证 、 </li>
 * <li>communityId: 小区ID</li>
 * <li>namespaceId: 域空间ID</li>
 * <li>formOriginId: 表单来源id</li>
 * </ul>
 *
 */
public class CreateOrUpdateCommunityFormCommand {
    // 表单类型的标识，可以代表社区通用表单或者某个专属表单;existing_userinfo = 认证成员表单 、 default_userinfo = 默认公寓申请认证 、
    public String type;
    // 小区ID
    public Long communityId;
    // 域空间ID
    public Integer namespaceId;
    // 表单来源id
    public Long formOriginId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getFormOriginId() {
        return formOriginId;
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

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Because the fields are public, values assigned to them directly, and not only through
        // the setters, also appear in this JSON.
        return StringHelper.toJsonString(this);
    }
}
