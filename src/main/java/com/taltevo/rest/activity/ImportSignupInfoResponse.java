/*
 * Summarizes a signup import by pairing the location of the imported file with four counters. Each
 * value is boxed, starts null and is set independently, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contentserver.CsFileLocationDTO;
import com.taltevo.util.StringHelper;

/**
 * <ul>
 *  <li>fileLocation: 导入文件所在位置，参考{@link com.taltevo.rest.contentserver.CsFileLocationDTO}</li>
 *  <li>total: 总数</li>
 * 	<li>fail: 失败数</li>
 *  <li>success: 成功数</li>
 *  <li>update: 更新数</li>
 * </ul>
 */
public class ImportSignupInfoResponse {
	@ItemType(CsFileLocationDTO.class)
	public CsFileLocationDTO fileLocation;
	
	/**
	 * Nothing ties total to fail, success and update; each count is whatever its setter received.
	 */
	public Integer total;
	public Integer fail;
	public Integer success;
	public Integer update;

	public Integer getFail() {
		return fail;
	}

	public CsFileLocationDTO getFileLocation() {
		return fileLocation;
	}

	public Integer getSuccess() {
		return success;
	}

	public Integer getTotal() {
		return total;
	}

	public Integer getUpdate() {
		return update;
	}

	public void setFail(Integer fail) {
		this.fail = fail;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setFileLocation(CsFileLocationDTO fileLocation) {
		this.fileLocation = fileLocation;
	}

	public void setSuccess(Integer success) {
		this.success = success;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public void setUpdate(Integer update) {
		this.update = update;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
