/*
 * Keeps two lists that travel together, the notice settings and the bill rows they refer to, and
 * renders itself as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.asset.bill.ListBillsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 账单催缴短信通知每个人的具体账单和目标用户的dto
 */
public class AssetNotifyTargetDTO {
    public List<NoticeConfig> noticeConfigList;
    public List<ListBillsDTO> noticeBillList;

	/**
	 * Stores both list references as given without copying, so later changes to the caller's lists
	 * show through this object.
	 */
	public AssetNotifyTargetDTO(List<NoticeConfig> noticeConfigList, List<ListBillsDTO> noticeBillList) {
		this.noticeConfigList = noticeConfigList;
		this.noticeBillList = noticeBillList;
	}

    public List<ListBillsDTO> getNoticeBillList() {
		return noticeBillList;
	}

	public List<NoticeConfig> getNoticeConfigList() {
		return noticeConfigList;
	}

	public void setNoticeBillList(List<ListBillsDTO> noticeBillList) {
        this.noticeBillList = noticeBillList;
    }

    public void setNoticeConfigList(List<NoticeConfig> noticeConfigList) {
        this.noticeConfigList = noticeConfigList;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Leaves noticeBillList null until setNoticeBillList is called.
     */
    public AssetNotifyTargetDTO(List<NoticeConfig> noticeConfigList) {
        this.noticeConfigList = noticeConfigList;
    }

    /**
     * The no-argument form leaves both lists null.
     */
    public AssetNotifyTargetDTO(){
    }
}
