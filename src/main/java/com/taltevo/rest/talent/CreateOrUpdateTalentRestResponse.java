/*
 * Wraps one TalentDTO in the RestResponseBase envelope; the no-argument constructor leaves
 * response null until setResponse stores the payload.
 */
package com.taltevo.rest.talent;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 返回结果 {@link com.taltevo.rest.talent.TalentDTO}</li>
 * </ul>
 */
public class CreateOrUpdateTalentRestResponse extends RestResponseBase {
    
    public TalentDTO response;
    
    public CreateOrUpdateTalentRestResponse() {
        
    }
    
    public TalentDTO getResponse() {
        return response;
    }
    
    public void setResponse(TalentDTO response) {
        this.response = response;
    }
}
