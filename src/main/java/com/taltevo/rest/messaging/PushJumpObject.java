/*
 * Describes a push notification's jump target: the target's id plus a one-letter jump code.
 * toString renders both as JSON.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class PushJumpObject {
    public Long id;
    /**
     * PushJumpType.fromCode resolves this code, matching case-sensitively.
     */
    public String jump;
    
    //U 跳转用户 P跳转帖子A跳转活动G跳转群组
    public Long getId() {
        return id;
    }


    public String getJump() {
        return jump;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
