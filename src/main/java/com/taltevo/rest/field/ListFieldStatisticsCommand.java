/*
 * Holds a field id, a community id and a begin and end value for a statistics query, all nullable
 * Longs set through plain setters.
 */
package com.taltevo.rest.field;

public class ListFieldStatisticsCommand {
    
    public Long fieldId;
    public Long communityId;
    /**
     * beginDate and endDate carry no unit and no ordering check here, so making sure begin does
     * not come after end is left to the code that reads them.
     */
    public Long beginDate;
    public Long endDate;
    
    public ListFieldStatisticsCommand() {
        
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }
    

}
