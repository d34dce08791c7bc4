/*
 * Row model for club member lists, where the int type chooses the kind of row and which other
 * field is filled.
 */
package com.taltevo.android.group.model;

import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupMemberDTO;

/**
 * One row of a club member list: type 0 is a section title (text), 1 a member of a club, 2 a
 * member of a guild (groupMemberDTO).
 */
public class MemberItem {

    public int type;
    public String text;
    public GroupMemberDTO groupMemberDTO;

    /** The row type of a member of a club of this type. */
    public static int getMemberType(ClubType clubType) {
        // Guild members get row type 2, and every other club type, including null, gets type 1.
        return clubType == ClubType.GUILD ? 2 : 1;
    }
}
