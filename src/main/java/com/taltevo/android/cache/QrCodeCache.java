/*
 * Looks up a cached QR code by action type code and action data. When several rows match, it takes
 * the newest one, the highest _id. The row's columns are mapped onto a QRCodeDTO by RowJson's name
 * matching, with no aliases.
 */
package com.taltevo.android.cache;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.util.Collections;

/**
 * The QR codes the user was given (table_qrcode), one row per code, found by the action it
 * triggers and that action's data.
 */
public class QrCodeCache {

    /**
     * The columns read back; RowJson matches each name to a QRCodeDTO key, ignoring case.
     */
    public static final String[] COLUMNS = new String[]{"qrid", "logoUri", "logoUrl", "description", "expireTime",
            "actionType", "actionData", "status", "createTime", "url"};

    /** The cached code for that action and data, or null. */
    public static QRCodeDTO getQrcodeDto(Context context, ActionType actionType, String actionData) {
        // Without a type there is nothing to match, so no query is made.
        if (actionType == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            // The action type is matched by its code; "_id desc" puts the last-inserted match
            // first.
            cursor = context.getContentResolver().query(CacheUri.QRCODE, COLUMNS, "actionType = ? and actionData = ?",
                    new String[]{String.valueOf(actionType.getCode()), String.valueOf(actionData)}, "_id desc");
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row of the cursor is mapped; RowJson gives null if Gson cannot
                // build the DTO.
                return RowJson.fromCursor(cursor, QRCodeDTO.class, Collections.<String, String>emptyMap());
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }
}
