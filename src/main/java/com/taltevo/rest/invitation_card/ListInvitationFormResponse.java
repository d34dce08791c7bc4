/*
 * Holds a list of GeneralFormDTO entries together with a form origin id and a nextPageAnchor.
 * Fields are public and also exposed through accessors, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.invitation_card;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListInvitationFormResponse {

    public Long formOriginId;
    public Long nextPageAnchor;

    /**
     * The annotation names the element class, because the List's generic type is erased at runtime
     * and does not keep it.
     */
    @ItemType(GeneralFormDTO.class)
    public List<GeneralFormDTO> fields;

    public List<GeneralFormDTO> getFields() {
        return fields;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setField(List<GeneralFormDTO> fields) {
        this.fields = fields;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListInvitationFormResponse(){
    }

    /**
     * This constructor leaves formOriginId null, so call setFormOriginId afterwards when that
     * value is needed.
     */
    public ListInvitationFormResponse(Long nextPageAnchor, List<GeneralFormDTO> fields) {
        this.nextPageAnchor = nextPageAnchor;
        this.fields = fields;
    }
}
