/*
 * Read-only model of one page of warnings: day groups of AclinkExceptionGroupByDateDTO, named by
 * @ItemType, plus nextPageAnchor. A caller keeps paging by sending that anchor back in a
 * ListExceptionWarningCommand until the anchor comes back null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of exception warnings, grouped by day; a null anchor means no further page.
 */
public class ListExceptionWarningResponse {
    @ItemType(AclinkExceptionGroupByDateDTO.class)
    private List<AclinkExceptionGroupByDateDTO> dates;
    private Long nextPageAnchor;

    public List<AclinkExceptionGroupByDateDTO> getDates() {
        return dates;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
