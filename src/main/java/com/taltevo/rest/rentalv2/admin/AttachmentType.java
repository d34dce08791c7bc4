/*
 * Byte codes 1 to 3 for attachment kinds. code is public, and unlike the other code enums there is
 * no fromCode lookup.
 */
package com.taltevo.rest.rentalv2.admin;

/**
 * Kind of an attachment of a rental resource: goods, recommended users, or files to read.
 */
public enum AttachmentType {
    GOOD_ITEM((byte) 1),
    RECOMMEND_USER((byte) 2),
    ATTACHMENT((byte) 3);

    public byte code;

    AttachmentType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
