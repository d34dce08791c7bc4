/*
 * Describes one operation log entry: the log text, when it happened, and who did it by name and
 * user id. Each field can be set through its public field or its setter, and nothing is filled in
 * by default. toString converts the entry to text through StringHelper.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>operateTime: 时间戳</li>
 * <li>operatorName: 操作人名称</li>
 * <li>operatorUid: 操作人id</li>
 * </ul>
 */
public class PaymentAuthOperateLogDTO {
    /**
     * The free-text log content; it is the only field the class comment above leaves undescribed.
     */
    public String  operateLog;
    public Long    operateTime;
    public String  operatorName;
    public Long    operatorUid;
    
    public PaymentAuthOperateLogDTO() {
        
    }
    
    public String getOperateLog() {
        return operateLog;
    }
    
    public Long getOperateTime() {
        return operateTime;
    }
    
    public String getOperatorName() {
        return operatorName;
    }
    
    public Long getOperatorUid() {
        return operatorUid;
    }
    
    
    
    public void setOperateLog(String operateLog) {
        this.operateLog = operateLog;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
