/*
 * Holds the user commit token from a business-account selection, readable by field or getter.
 */
package com.taltevo.android.pay.event;

public class OnSelectedBusinessAccountEvent {
    public String userCommitToken;

    public OnSelectedBusinessAccountEvent(String userCommitToken){
        this.userCommitToken = userCommitToken;
    }

    public String getUserCommitToken(){ return userCommitToken; }
}
