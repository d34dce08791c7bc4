/*
 * Read-only screen for a temporary authorisation. actionActivity packs the door, the limits and
 * the custom-field JSON into intent extras. onCreate reads them back into key/value rows in the
 * base class's list, with the fixed rows first and then the door's own fields.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Temporary authorisation of a door to a visitor: the door, the limits the key allows (days, and
 * opening count when authorised by count) and the door's own form fields.
 */
public class AuthorizeTempActivity extends KeyValueListActivity {
    private static final String KEY_HARDWARE_ID = "hardwareId";
    private static final String KEY_DOOR_ID = "doorId";
    private static final String KEY_DOOR_NAME = "doorName";
    private static final String KEY_AUTH_BY_COUNT = "isAuthByCount";
    private static final String KEY_MAX_COUNT = "maxAuthCount";
    private static final String KEY_MAX_DAY = "maxAuthDay";
    private static final String KEY_CUSTOM_FIELDS = "customFields";

    public static void actionActivity(Context context, String hardwareId, long doorId, String doorName,
                                      boolean isAuthByCount, int maxAuthCount, int maxAuthDay, String customFields) {
        Intent intent = new Intent(context, AuthorizeTempActivity.class);
        intent.putExtra(KEY_HARDWARE_ID, hardwareId);
        intent.putExtra(KEY_DOOR_ID, doorId);
        intent.putExtra(KEY_DOOR_NAME, doorName);
        intent.putExtra(KEY_AUTH_BY_COUNT, isAuthByCount);
        intent.putExtra(KEY_MAX_COUNT, maxAuthCount);
        intent.putExtra(KEY_MAX_DAY, maxAuthDay);
        intent.putExtra(KEY_CUSTOM_FIELDS, customFields);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("临时授权");
        Intent intent = getIntent();
        addRow("授权门禁", intent.getStringExtra(KEY_DOOR_NAME));
        // A missing day extra shows the default 2, giving "2天"; a passed value of 7 shows "7天".
        addRow("最长有效期", intent.getIntExtra(KEY_MAX_DAY, 2) + "天");
        // The count row appears only when the key is authorised by count. If the count extra is
        // then missing, the row reads "0次".
        if (intent.getBooleanExtra(KEY_AUTH_BY_COUNT, false)) {
            addRow("最多开门次数", intent.getIntExtra(KEY_MAX_COUNT, 0) + "次");
        }
        // Custom fields arrive as an ExtraCustomFieldModel JSON string. Each AclinkFormTitlesDTO
        // becomes one row of title and value, in list order.
        ExtraCustomFieldModel model = GsonHelper.fromJson(intent.getStringExtra(KEY_CUSTOM_FIELDS), ExtraCustomFieldModel.class);
        // A null model or a null field list adds no rows, leaving only the door and limit rows.
        if (model != null && model.getData() != null) {
            for (AclinkFormTitlesDTO field : model.getData()) {
                addRow(field.getTitle(), field.getValue());
            }
        }
    }
}
