/*
 * Defines three processing states with codes 0, 1 and 2; fromCode scans values() for the matching
 * byte and returns null when none matches, for example 3.
 */
package com.taltevo.rest.techpark.punch;

public enum ExceptionProcessStatus {

	//未处理 (初始状态)
	INACTIVE((byte)0),
		
	//待处理  已提交申请
	WAITFOR((byte)1),
		
	//已处理  已处理已关闭
	ACTIVE((byte)2);

    public byte code;
    private ExceptionProcessStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return code;
    }
    public static ExceptionProcessStatus fromCode(byte code) {
        for(ExceptionProcessStatus type : ExceptionProcessStatus.values()) {
            if(type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

}
