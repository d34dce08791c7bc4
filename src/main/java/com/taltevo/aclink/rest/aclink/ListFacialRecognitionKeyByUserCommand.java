/*
 * Fieldless command; toString hands it to StringHelper, which finds no fields to write.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Asks for the doors the user's face opens; its callers set no fields.
 */
public class ListFacialRecognitionKeyByUserCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
