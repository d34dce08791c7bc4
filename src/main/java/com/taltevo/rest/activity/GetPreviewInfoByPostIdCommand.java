/*
 * Request parameters for preview lookup by post: a post id plus an organization id and a category
 * id. All are boxed and null by default, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * <p>根据postId（帖子）获取预览信息</p>
 */
public class GetPreviewInfoByPostIdCommand {

    /**
     * The only key the class comment ties to the lookup; nothing here requires the other two ids.
     */
    public Long postId;

    public Long organizationId;
    
    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
