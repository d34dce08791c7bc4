/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.pkg;

import com.taltevo.util.StringHelper;

public class ClientPackageFileDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
