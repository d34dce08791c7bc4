package com.taltevo.android.oa.punch;

import com.taltevo.rest.approval.ExceptionRequestDTO;

import java.util.List;

/**
 * Values the punch screens hand each other outside intents.
 */
public class PunchConstants {

    /**
     * The exception requests of the chosen day, set before PunchApplicationListActivity starts.
     */
    public static List<ExceptionRequestDTO> EXCEPTION_REQUEST_DTO_LIST;
}
