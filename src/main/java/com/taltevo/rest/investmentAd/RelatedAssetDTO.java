/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.util.StringHelper;

public class RelatedAssetDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
