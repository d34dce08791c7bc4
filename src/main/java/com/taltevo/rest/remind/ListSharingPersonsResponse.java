/*
 * Holds the sharing colleagues as a list of SharingPersonDTO, each a user id and a name.
 */
package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * The colleagues who share reminds with the caller.
 */
public class ListSharingPersonsResponse {

    @ItemType(SharingPersonDTO.class)
    public List<SharingPersonDTO> persons;

    public List<SharingPersonDTO> getPersons() {
        return persons;
    }

    public void setPersons(List<SharingPersonDTO> persons) {
        this.persons = persons;
    }
}
