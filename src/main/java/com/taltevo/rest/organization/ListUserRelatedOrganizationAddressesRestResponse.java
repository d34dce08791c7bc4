/*
 * RestResponseBase subclass with a public OrgAddressDTO list; there is no setter, and ItemType
 * must stay equal to the element class.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * REST envelope carrying the addresses of the user's organizations.
 */
public class ListUserRelatedOrganizationAddressesRestResponse extends RestResponseBase {

    @ItemType(OrgAddressDTO.class)
    public List<OrgAddressDTO> response;

    public List<OrgAddressDTO> getResponse() {
        return response;
    }
}
