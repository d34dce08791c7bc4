/*
 * Holds a name, a time count and a separate display form of that count, all as strings, with
 * toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class ExtDTO {
    public String name;
    public String timeCount;
    public String timeCountDisplay;
    /**
     * Declared explicitly because defining the two-argument constructor removes Java's implicit
     * no-argument one.
     */
    public ExtDTO(){
        
    }
    /**
     * Leaves timeCountDisplay null; it must be set through its setter.
     */
    public ExtDTO(String name, String timeCount) {
        this.name = name;
        this.timeCount = timeCount;
    }
    public String getName() {
        return name;
    }
    public String getTimeCount() {
        return timeCount;
    }
    public String getTimeCountDisplay() {
        return timeCountDisplay;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTimeCount(String timeCount) {
        this.timeCount = timeCount;
    }
    public void setTimeCountDisplay(String timeCountDisplay) {
        this.timeCountDisplay = timeCountDisplay;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
