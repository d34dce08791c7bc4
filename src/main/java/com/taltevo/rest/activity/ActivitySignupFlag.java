/*
 * Two-state signup flag with two lookups. The byte-code lookup returns null when nothing matches,
 * while the name lookup falls back to UNSIGNUP.
 */
package com.taltevo.rest.activity;

public enum ActivitySignupFlag {
    UNSIGNUP((byte)0), 
    SIGNUP((byte)1);
    
    public Byte code;
    private ActivitySignupFlag(byte code) { 
        this.code = code;
    }
    
    /**
     * Compares primitive byte values, so two different Byte objects holding 1 still match SIGNUP.
     * A null argument or an unknown code such as 5 returns null.
     */
    public static ActivitySignupFlag fromCode(Byte signupFlag) {
        if(signupFlag == null) {
            return null;
        }
        
        for( ActivitySignupFlag status : ActivitySignupFlag.values() ) {
            if(status.code.byteValue() == signupFlag.byteValue()) {
                return status;
            }
        }
        
        return null;
    }
	/**
	 * The match ignores case, so "signup" gives SIGNUP. Null or unknown text gives UNSIGNUP,
	 * because equalsIgnoreCase(null) is false.
	 */
	public static ActivitySignupFlag fromStringCode(String signupFlag) {

		for (ActivitySignupFlag status : ActivitySignupFlag.values()) {
			if (status.name().equalsIgnoreCase(signupFlag)) {
				return status;
			}
		}

		return UNSIGNUP;
	}

    public Byte getCode() {
        return code;
    }
}
