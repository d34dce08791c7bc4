/*
 * Lists the states of an import task, each stored as a one-byte code from 1 to 4, and turns a code
 * back into its state.
 */
package com.taltevo.rest.organization;

public enum ImportFileTaskStatus {

    /**
     * 创建了任务
     */
    CREATED((byte) 1),

    /**
     * 执行中
     */
    EXECUTING((byte) 2),

    /**
     * 执行完毕--成功
     */
    FINISH((byte) 3),

    /**
     * 异常--失败，需要人工输出报错日志处理
     */
    EXCEPTION((byte) 4);

    public byte code;

    ImportFileTaskStatus(byte code) {
        this.code = code;
    }

    /**
     * A null code, or any value outside 1 to 4, gives null; the Byte is unboxed first, so any Byte
     * instance with a matching value finds its state.
     */
    public static ImportFileTaskStatus fromCode(Byte code) {
        if (code != null) {
            for(ImportFileTaskStatus v : ImportFileTaskStatus.values()) {
                if(v.code == code.byteValue()) {
                    return v;
                }
            }

        }
        return null;

    }

    public byte getCode() {
        return code;
    }
}
