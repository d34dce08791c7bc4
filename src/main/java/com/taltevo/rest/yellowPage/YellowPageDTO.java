/*
 * Read-only record of one yellow page: id, description, address, contact text, picture attachments
 * and optional coordinates; toString writes the attachment list inline, item by item.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class YellowPageDTO {
    public String description;

    public String address;

    public String contact;

    /**
     * ItemType names the element class for reflection; an absent list stays null rather than
     * empty.
     */
    @ItemType(YellowPageAattchmentDTO.class)
    public List<YellowPageAattchmentDTO> attachments;

    /**
     * Boxed Double, so a page without a position keeps null instead of 0.0, which would be a real
     * point on the map.
     */
    public Double latitude;

    public Double longitude;

    public Long id;

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public List<YellowPageAattchmentDTO> getAttachments() {
        return attachments;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
