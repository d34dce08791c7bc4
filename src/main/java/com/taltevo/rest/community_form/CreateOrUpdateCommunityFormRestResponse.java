/*
 * Reply for the create-or-update form call, holding the resulting CommunityGeneralFormDTO in
 * response alongside the base reply fields.
 */
package com.taltevo.rest.community_form;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 更新或添加成功的结果</li>
 * </ul>
 *
 */
public class CreateOrUpdateCommunityFormRestResponse extends RestResponseBase {
    // 更新或添加成功的结果
    public CommunityGeneralFormDTO response;

    public CommunityGeneralFormDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityGeneralFormDTO response) {
        this.response = response;
    }
}
