/*
 * An event object that carries a moment and a flag saying where its detail page opens. Both fields
 * are public and are also exposed through getters.
 */
package com.taltevo.android.oa.associates.event;

import com.taltevo.rest.enterprisemoment.MomentDTO;

/**
 * Asks the associates list to open a moment's detail page; flag says where the detail opens
 * (0 the content, 1 the comments, 2 the comment input).
 */
public class OAAssociateToDetailEvent {
    public MomentDTO dto;
    public int flag;

    public OAAssociateToDetailEvent(MomentDTO dto, int flag) {
        this.dto = dto;
        this.flag = flag;
    }

    public MomentDTO getDto() {
        return dto;
    }

    public int getFlag() {
        return flag;
    }
}
