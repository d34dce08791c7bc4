/*
 * Holds only a name, read through a getter with no setter; toString uses StringHelper.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class EnterpriseDetailDTO {

    public String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
