/*
 * Its fields are private with getters only, so they are fixed after construction, though the list
 * is held by reference and not copied.
 */
package com.taltevo.android.oa.workreport.event;

import com.taltevo.rest.workReport.WorkReportValDTO;

import java.util.List;

/**
 * Hands the work report list, as paged on the detail screen, back to the list screen: type 0 for
 * received (unread) reports, 1 for the rest, with the offset of the next page.
 */
public class WorkReportListDataEvent {

    private List<WorkReportValDTO> list;
    private int type;
    /**
     * Boxed, so it can be null; callers must check it before unboxing.
     */
    private Integer mPageOffset;

    public WorkReportListDataEvent(List<WorkReportValDTO> list, int type, Integer pageOffset) {
        this.list = list;
        this.type = type;
        this.mPageOffset = pageOffset;
    }

    public List<WorkReportValDTO> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public Integer getmPageOffset() {
        return mPageOffset;
    }
}
