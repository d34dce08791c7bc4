/*
 * Wraps an UpdateFamilyInfoCommand as a request to the "/family/updateFamilyInfo" API, passing the
 * command to the RestRequestBase constructor and also keeping it in a public field.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.UpdateFamilyInfoCommand;

public class UpdateFamilyInfoRequest extends RestRequestBase{

        public UpdateFamilyInfoCommand cmd;

        public UpdateFamilyInfoRequest(Context context, UpdateFamilyInfoCommand cmd) {
                super(context, cmd);

                setApi("/family/updateFamilyInfo");
                this.cmd = cmd;
        }

}
