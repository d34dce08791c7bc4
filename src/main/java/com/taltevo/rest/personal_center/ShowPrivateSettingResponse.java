/*
 * Answer to the private setting query, holding one Byte code that stays null when unset; toString
 * renders it as JSON.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class ShowPrivateSettingResponse {
    public Byte showPrivateSetting;

    public Byte getShowPrivateSetting() {
        return showPrivateSetting;
    }

    public void setShowPrivateSetting(Byte showPrivateSetting) {
        this.showPrivateSetting = showPrivateSetting;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
