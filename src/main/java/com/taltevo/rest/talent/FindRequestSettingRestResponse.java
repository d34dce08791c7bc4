/*
 * Wraps a CreateOrUpdateRequestSettingResponse in the RestResponseBase envelope, so looking up a
 * setting returns the same payload shape as creating or updating it.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>查找某个企业的人才大集设置</p>
 * 正确请求返回CreateOrUpdateRequestSettingResponse
 * <ul>
 * <li>response: 新建或更新人才大集配置参数 {@link com.taltevo.rest.talent.CreateOrUpdateRequestSettingResponse}</li>
 * </ul>
 */
public class FindRequestSettingRestResponse extends RestResponseBase {

    public CreateOrUpdateRequestSettingResponse response;

    /**
     * response stays null after construction until setResponse runs.
     */
    public FindRequestSettingRestResponse() {
        super();
    }

    public CreateOrUpdateRequestSettingResponse getResponse() {
        return response;
    }

    public void setResponse(CreateOrUpdateRequestSettingResponse response) {
        this.response = response;
    }
}
