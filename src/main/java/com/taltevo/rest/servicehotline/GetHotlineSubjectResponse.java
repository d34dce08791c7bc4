package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class GetHotlineSubjectResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
