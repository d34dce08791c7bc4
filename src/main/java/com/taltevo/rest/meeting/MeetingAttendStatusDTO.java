/*
 * Plain holder of three public values with accessors; it has no toString override, so it prints in
 * Object's default form.
 */
package com.taltevo.rest.meeting;

/**
 * One attendance status of a meeting (attending, absent, undecided) with the names of its members.
 */
public class MeetingAttendStatusDTO {

    /**
     * Byte code identifying the status; no mapping from codes to names lives here.
     */
    public Byte id;

    public String name;

    public String membersSummaryName;

    public Byte getId() {
        return id;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMembersSummaryName() {
        return membersSummaryName;
    }

    public void setMembersSummaryName(String membersSummaryName) {
        this.membersSummaryName = membersSummaryName;
    }
}
