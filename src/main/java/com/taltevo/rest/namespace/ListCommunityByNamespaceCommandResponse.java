/*
 * Declares no fields of its own; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.namespace;

import com.taltevo.util.StringHelper;

public class ListCommunityByNamespaceCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
