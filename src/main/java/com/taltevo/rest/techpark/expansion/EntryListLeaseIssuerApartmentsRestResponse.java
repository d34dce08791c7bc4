/*
 * Carries a plain List of AddressDTO from the address package as its payload, with no ItemType
 * annotation on the field.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import java.util.List;

/**
 * Envelope whose response is List<AddressDTO>; null until set.
 */
public class EntryListLeaseIssuerApartmentsRestResponse extends RestResponseBase {
    public List<AddressDTO> response;

    public List<AddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AddressDTO> response) {
        this.response = response;
    }
}
