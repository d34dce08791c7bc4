/*
 * Wraps a JoinFamilyCommand as a request to the family join API; unlike the sibling requests, it
 * sets no response class.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.JoinFamilyCommand;

/**
 * Applies to join a family.
 */
public class JoinFamilyRequest extends RestRequestBase {

    public JoinFamilyRequest(Context context, JoinFamilyCommand command) {
        super(context, command);
        setApi("/family/joinFamily");
    }
}
