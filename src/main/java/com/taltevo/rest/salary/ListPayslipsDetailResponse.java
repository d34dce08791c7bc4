package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class ListPayslipsDetailResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
