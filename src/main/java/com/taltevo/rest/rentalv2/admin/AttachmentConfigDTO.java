/*
 * One attachment block of a resource. attachmentType holds an AttachmentType code, and there is
 * one list for each kind: goodItems for GOOD_ITEM (1), recommendUsers for RECOMMEND_USER (2) and
 * files for ATTACHMENT (3). Nothing here makes sure that only the matching list is filled.
 * @ItemType names each list's element class.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.RentalGoodItem;
import com.taltevo.rest.rentalv2.RentalRecommendUser;
import com.taltevo.rest.yellowPage.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AttachmentConfigDTO {
    public Byte attachmentType;

    @ItemType(RentalGoodItem.class)
    public List<RentalGoodItem> goodItems;

    @ItemType(RentalRecommendUser.class)
    public List<RentalRecommendUser> recommendUsers;

    @ItemType(AttachmentDTO.class)
    public List<AttachmentDTO> files;

    public Byte getAttachmentType() {
        return attachmentType;
    }

    public List<RentalGoodItem> getGoodItems() {
        return goodItems;
    }

    public List<RentalRecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    public List<AttachmentDTO> getFiles() {
        return files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
