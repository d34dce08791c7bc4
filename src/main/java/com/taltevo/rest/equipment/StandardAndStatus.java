/*
 * Pairs a plan id and a standard id with a list of task status codes held as bytes; all three
 * fields are public, boxed and null until set.
 */
package com.taltevo.rest.equipment;

import com.taltevo.discover.ItemType;

import java.util.List;

public class StandardAndStatus {
    public Long planId;
    public Long standardId;
    /**
     * ItemType names Byte as the element class, since the List's type argument is erased at
     * runtime.
     */
    @ItemType(Byte.class)
    public List<Byte> taskStatus;

    public StandardAndStatus() {
    }

    public Long getPlanId() {
        return this.planId;
    }

    public Long getStandardId() {
        return this.standardId;
    }

    public List<Byte> getTaskStatus() {
        return this.taskStatus;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setStandardId(Long standardId) {
        this.standardId = standardId;
    }

    public void setTaskStatus(List<Byte> taskStatus) {
        this.taskStatus = taskStatus;
    }
}
