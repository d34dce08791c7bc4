/*
 * Carries no fields; its toString delegates to StringHelper.toJsonString like the other commands.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Lists the signed-in user's addresses; it takes no parameters.
 */
public class ListAddressUsersCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
