/*
 * Pairs an id with a list of AddressDTO entries; both have only getters, so they are filled
 * through the public fields.
 */
package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UserAddressDTO {
    public Long id;

    @ItemType(AddressDTO.class)
    public List<AddressDTO> addressDTOS;

    public Long getId() {
        return id;
    }

    public List<AddressDTO> getAddressDTOS() {
        return addressDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
