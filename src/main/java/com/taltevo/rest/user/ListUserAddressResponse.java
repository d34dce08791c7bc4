/*
 * Holds a public list of UserAddressDTO read through getDtos; @ItemType names the same element
 * class as the type argument.
 */
package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserAddressResponse {
    @ItemType(UserAddressDTO.class)
    public List<UserAddressDTO> dtos;

    public List<UserAddressDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
