/*
 * Bundles the data a notice detail action needs: the notice id and title, the owning organization
 * id, and a showType byte. All four are public boxed fields with plain getters and setters, so any
 * of them may be null. toString returns a JSON form through StringHelper.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>bulletinId:公告ID</li>
 * <li>bulletinTitle:公告标题</li>
 * <li>organizationId:公司ID</li>
 * </ul>
 * 
 */
public class EnterpriseNoticeDetailActionData {
    // 公告ID
    public Long bulletinId;
    // 公告标题
    public String bulletinTitle;
    // 公司ID
    public Long organizationId;
    /**
     *  #0.查看详情-默认  1.预览详情
     */
    public Byte showType;


    public Long getBulletinId() {
        return bulletinId;
    }


    public String getBulletinTitle() {
        return bulletinTitle;
    }


    public Long getOrganizationId() {
        return organizationId;
    }


    /**
     * Returned as stored, possibly null; converting it with EnterpriseNoticeShowType.fromCode
     * gives SHOW for 0, PREVIEW for 1, and null for null or any other value.
     */
    public Byte getShowType() {
        return showType;
    }


    public void setBulletinId(Long bulletinId) {
        this.bulletinId = bulletinId;
    }


    public void setBulletinTitle(String bulletinTitle) {
        this.bulletinTitle = bulletinTitle;
    }


    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }


    /**
     * Stores any Byte unchecked; values other than 0 and 1 are accepted here.
     */
    public void setShowType(Byte showType) {
        this.showType = showType;
    }


    /**
     * JSON output through StringHelper, suited to logging the action payload.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
