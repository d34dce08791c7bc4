package com.taltevo.android.cache;

/**
 * The contacts table (table_contact, made by CacheDBHelper); no caller reads or writes it through
 * this class yet.
 */
public class ContactCache {
}
