package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ActivitySignupCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
