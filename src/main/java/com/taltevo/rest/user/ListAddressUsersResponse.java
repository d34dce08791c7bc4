/*
 * Holds a public list of AddressUserDTO with getter and setter; the setter keeps the caller's list
 * by reference, and @ItemType must name the same element class.
 */
package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The user's addresses.
 */
public class ListAddressUsersResponse {

    @ItemType(AddressUserDTO.class)
    public List<AddressUserDTO> dtos;

    public List<AddressUserDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AddressUserDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
