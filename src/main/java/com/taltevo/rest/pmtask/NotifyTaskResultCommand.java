/*
 * Carries a task number, an app key and a remark as a command object, and renders itself as JSON
 * in toString.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class NotifyTaskResultCommand {


    public String appKey;

    @NotNull
    public String taskNum;

    public String remark;


    public String getAppKey() {
        return appKey;
    }

    public String getRemark() {
        return remark;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
