package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ListAttachmentsResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
