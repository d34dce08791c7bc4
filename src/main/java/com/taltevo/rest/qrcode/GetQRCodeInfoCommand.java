/*
 * Request holding a qrid and a source string; only setters exist, and toString renders both as
 * JSON.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

public class GetQRCodeInfoCommand {
    public String qrid;

    public String source;

    public void setQrid(String qrid) {
        this.qrid = qrid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
