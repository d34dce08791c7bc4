/*
 * Bean with a getter and a setter for each field, serialized by toString through
 * StringHelper.toJsonString. Both form fields can be set on their own; nothing in this class ties
 * them to formRelationType or clears the other one.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Current node of a flow lane: whether it is the case's current node, how its form is related (1 direct relation, 2 configured form) and where that form opens.
 */
public class FlowNodeLogDTO {

    /**
     * isCurrentNode and formRelationType are boxed Bytes, so they can be null and need a check
     * before unboxing.
     */
    public Byte isCurrentNode;
    public Byte formRelationType;
    public FlowFormRelationDataDirectRelation formDirectRelation;
    /**
     * formConfigDTO holds a FlowFormConfigDTO whose only field is formRouter; formDirectRelation
     * holds a FlowFormRelationDataDirectRelation.
     */
    public FlowFormConfigDTO formConfigDTO;

    public Byte getIsCurrentNode() {
        return isCurrentNode;
    }

    public void setIsCurrentNode(Byte isCurrentNode) {
        this.isCurrentNode = isCurrentNode;
    }

    public Byte getFormRelationType() {
        return formRelationType;
    }

    public void setFormRelationType(Byte formRelationType) {
        this.formRelationType = formRelationType;
    }

    public FlowFormRelationDataDirectRelation getFormDirectRelation() {
        return formDirectRelation;
    }

    public void setFormDirectRelation(FlowFormRelationDataDirectRelation formDirectRelation) {
        this.formDirectRelation = formDirectRelation;
    }

    public FlowFormConfigDTO getFormConfigDTO() {
        return formConfigDTO;
    }

    public void setFormConfigDTO(FlowFormConfigDTO formConfigDTO) {
        this.formConfigDTO = formConfigDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
