/*
 * Converts group visibility between a byte code and PUBLIC (0) or PRIVATE (1).
 */
package com.taltevo.rest.group;

/**
 * <ul>
 * <li>PUBLIC:公有的，所有人可见</li>
 * <li>PRIVATE:私有的</li>
 * </ul>
 */
public enum GroupPrivacy {
    PUBLIC((byte)0),
    PRIVATE((byte)1);

    public byte code;

    private GroupPrivacy(byte code) {
        this.code = code;
    }

    public byte getCode() {

        return this.code;
    }

    public static GroupPrivacy fromCode(Byte code) {
        // The switch unboxes the Byte, so this check must come first or a NullPointerException is
        // thrown; unlisted codes return null.
        if(code == null) {

            return null;
        }
        switch (code) {
            case 0:
                return PUBLIC;
            case 1:
                return PRIVATE;

        }
        return null;
    }
    
}
