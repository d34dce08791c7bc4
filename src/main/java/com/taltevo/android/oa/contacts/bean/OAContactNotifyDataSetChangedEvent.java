package com.taltevo.android.oa.contacts.bean;

/**
 * Posted when the contacts changed, so contact lists reload.
 */
public class OAContactNotifyDataSetChangedEvent {
}
