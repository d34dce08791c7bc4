/*
 * Keeps one contact list per api key in the contact table through the content resolver. update
 * deletes the key's rows and bulk-inserts one flat row per Contact. query rebuilds Contact objects
 * column by column in PROJECTION order, and getDataMap and searchContact group or sort what it
 * returns. update is synchronized, so two calls into this class cannot interleave their delete and
 * insert.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The contacts table (table_contact, made by CacheDBHelper): the contacts of a contact list request,
 * under its api key, by first letter (section).
 */
public class ContactCache {

    public static final Uri CONTENT_URI = CacheUri.table("table_contact");

    /**
     * query reads these columns by position, 0 for id through 12 for contact_json. Reordering this
     * array means changing every index there to match.
     */
    private static final String[] PROJECTION = {"id", "user_id", "detail_id", "section", "order_key", "avatar",
            "display_name", "subname", "description", "phone", "job_position", "visiable_flag", "contact_json"};

    /** Replaces the contacts stored under apiKey. */
    public static synchronized void update(Context context, String apiKey, List<Contact> contacts) {
        // The delete runs before the empty check, so a null or empty list still clears the old
        // contacts of apiKey.
        context.getContentResolver().delete(CONTENT_URI, "api_key = ?", new String[]{apiKey});
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        ContentValues[] rows = new ContentValues[contacts.size()];
        for (int i = 0; i < rows.length; i++) {
            Contact contact = contacts.get(i);
            ContentValues values = new ContentValues();
            values.put("api_key", apiKey);
            values.put("id", contact.getId());
            values.put("user_id", contact.getUserId());
            values.put("detail_id", contact.getDetailId());
            values.put("section", contact.getSection());
            values.put("order_key", contact.getOrderKey());
            values.put("avatar", contact.getAvatar());
            values.put("display_name", contact.getDisplayName());
            values.put("subname", contact.getSubName());
            values.put("description", contact.getDescription());
            values.put("phone", contact.getPhone());
            values.put("job_position", contact.getJobPosition());
            values.put("visiable_flag", contact.getVisiableFlag());
            values.put("contact_json", contact.getContactJson());
            rows[i] = values;
        }
        // Rows are inserted in list order, and query reads them back sorted by _id.
        context.getContentResolver().bulkInsert(CONTENT_URI, rows);
    }

    /** The contacts under apiKey by section letter, letters in order and "#" last. */
    public static Map<String, List<Contact>> getDataMap(Context context, String apiKey) {
        // The comparator puts '#' after every other key and otherwise uses plain String order. For
        // example, keys B, #, A iterate as A, B, #. Because String order compares character codes,
        // lowercase keys come after uppercase ones.
        Map<String, List<Contact>> sorted = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Equal keys must return 0 before the '#' checks run. Otherwise '#' against '#'
                // would return 1 and the TreeMap could never find that key again.
                if (a.equals(b)) {
                    return 0;
                }
                if ("#".equals(a)) {
                    return 1;
                }
                if ("#".equals(b)) {
                    return -1;
                }
                return a.compareTo(b);
            }
        });
        for (Contact contact : query(context, "api_key = ?", new String[]{apiKey})) {
            // A section that Utils.isNullString rejects is grouped under '#', together with
            // contacts whose section really is "#".
            String section = Utils.isNullString(contact.getSection()) ? "#" : contact.getSection();
            List<Contact> list = sorted.get(section);
            if (list == null) {
                list = new ArrayList<>();
                sorted.put(section, list);
            }
            list.add(contact);
        }
        for (List<Contact> list : sorted.values()) {
            // Each section is sorted by Contact's natural order. The whole list is first read in
            // _id order.
            Collections.sort(list);
        }
        // The result is copied into a LinkedHashMap so callers keep the sorted key order without
        // carrying the custom comparator.
        return new LinkedHashMap<>(sorted);
    }

    /** The contacts under apiKey whose name or phone contains keyword. */
    public static List<Contact> searchContact(Context context, String apiKey, String keyword) {
        // The pattern is a contains-match used for both display_name and phone. A null keyword
        // becomes the text "%null%".
        String like = "%" + keyword + "%";
        List<Contact> contacts = query(context, "api_key = ? AND (display_name LIKE ? OR phone LIKE ?)",
                new String[]{apiKey, like, like});
        Collections.sort(contacts);
        return contacts;
    }

    private static List<Contact> query(Context context, String selection, String[] args) {
        List<Contact> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(CONTENT_URI, PROJECTION, selection, args, "_id");
        // A null cursor returns the empty list right away, so the finally block only ever closes a
        // real cursor.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                // Numeric columns are checked with isNull first, so a NULL stays null instead of
                // reading as 0.
                contact.setId(cursor.isNull(0) ? null : cursor.getLong(0));
                contact.setUserId(cursor.isNull(1) ? null : cursor.getLong(1));
                contact.setDetailId(cursor.isNull(2) ? null : cursor.getLong(2));
                contact.setSection(cursor.getString(3));
                contact.setOrderKey(cursor.getString(4));
                contact.setAvatar(cursor.getString(5));
                contact.setDisplayName(cursor.getString(6));
                contact.setSubName(cursor.getString(7));
                contact.setDescription(cursor.getString(8));
                contact.setPhone(cursor.getString(9));
                contact.setJobPosition(cursor.getString(10));
                // The flag is read as an int and narrowed to a byte.
                contact.setVisiableFlag(cursor.isNull(11) ? null : (byte) cursor.getInt(11));
                contact.setContactJson(cursor.getString(12));
                contacts.add(contact);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
