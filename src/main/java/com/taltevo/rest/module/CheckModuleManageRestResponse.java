package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

/**
 * 返回信息：
 * <ul>
 * <li>response == 0: 没有任何权限</li>
 * <li>response == 1: 全部管理</li>
 * <li>response == 2: 部分管理</li>
 * </ul>
 */
public class CheckModuleManageRestResponse extends RestResponseBase {

	/**
	 * Values 0, 1 and 2 mean no permission, full management and partial management. A null
	 * response is possible since the field is a boxed Byte.
	 */
	public Byte response;

	public Byte getResponse() {
		return response;
	}

	public void setResponse(Byte response) {
		this.response = response;
	}
}
