/*
 * Read-only model of the QR key reply: a list of DoorAccessQRKeyDTO, plus two single keys, mixKey
 * and wgMixKey, that are held apart from the list. Any of the three stays null when the reply
 * omits it, so a caller must check each one separately.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The user's QR keys, with the merged keys of union devices.
 */
public class ListDoorAccessQRKeyNewResponse {
    @ItemType(DoorAccessQRKeyDTO.class)
    private List<DoorAccessQRKeyDTO> keys;
    private DoorAccessQRKeyDTO mixKey;
    private DoorAccessQRKeyDTO wgMixKey;

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public DoorAccessQRKeyDTO getMixKey() {
        return mixKey;
    }

    public DoorAccessQRKeyDTO getWgMixKey() {
        return wgMixKey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
