/*
 * An event that carries a flag and the moment it concerns. Both are set once in the constructor
 * and read through getters or the public fields.
 */
package com.taltevo.android.oa.associates.event;

import com.taltevo.rest.enterprisemoment.MomentDTO;

/**
 * Tells the associates list that a moment changed: flag 1 the moment was deleted, 0 the list
 * should reload.
 */
public class OAAssociatesMomentEvent {
    public int flag;
    public MomentDTO dto;

    public OAAssociatesMomentEvent(int flag, MomentDTO dto) {
        this.flag = flag;
        this.dto = dto;
    }

    public int getFlag() {
        return flag;
    }

    public MomentDTO getDto() {
        return dto;
    }
}
