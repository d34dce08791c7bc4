/*
 * Input object with a name, a certificate password and an Integer type code, and since no field
 * has a constraint, any may be null, while toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.device;

import com.taltevo.util.StringHelper;

public class CreateCertCommand {
    public String name;
    public String certPass;
    /**
     * A boxed Integer, so an absent type stays null instead of defaulting to 0.
     */
    public Integer certType;

    public CreateCertCommand() {
    }

    public String getCertPass() {
        return this.certPass;
    }

    public Integer getCertType() {
        return this.certType;
    }

    public String getName() {
        return this.name;
    }

    public void setCertPass(String certPass) {
        this.certPass = certPass;
    }

    public void setCertType(Integer certType) {
        this.certType = certType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
