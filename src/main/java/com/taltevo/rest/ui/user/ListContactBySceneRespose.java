/*
 * Response wrapping a list of SceneContactDTO, read through getContacts; @ItemType names the
 * list's element class and must stay equal to its type argument.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContactBySceneRespose {
    @ItemType(SceneContactDTO.class)
    public List<SceneContactDTO> contacts;

    public List<SceneContactDTO> getContacts() {
        return contacts;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
