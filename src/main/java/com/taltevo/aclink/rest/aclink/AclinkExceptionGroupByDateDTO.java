/*
 * Groups the warnings of one day under that day's date text, as the server returns them.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The exception warnings of one day.
 */
public class AclinkExceptionGroupByDateDTO {
    private String date;
    /**
     * Names the element class for code that reads the annotation, because the list's generic type
     * is erased at run time.
     */
    @ItemType(AclinkExceptionDTO.class)
    private List<AclinkExceptionDTO> dtos;

    public String getDate() {
        return date;
    }

    public List<AclinkExceptionDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
