/*
 * Offers share targets as grid items and turns a picked item's id back into a share action.
 * shareItems always lists the two chat targets and adds the contacts and forward targets only on
 * request. share maps the same ids to a ShareDialog action type and a default channel name, then
 * hands everything to ShareActivity.action.
 */
package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.sdk.widget.dialog.ShareDialog;
import com.taltevo.android.sdk.widget.dialog.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets of a bottom grid dialog (WeChat friends, Moments, and on request the user's
 * contacts and a forward in the app) and the share itself once one is picked: it goes through
 * {@link ShareActivity} like the share dialog's picks. The items' ids are flags that keep clear of
 * the small ids screens give their own cells.
 */
public class ShareHelper {

    /**
     * Each id is a distinct single bit from 256 upward.
     */
    public static final int ID_SHARE_TO_MOMENTS = 256;
    public static final int ID_SHARE_TO_WECHAT = 512;
    public static final int ID_SHARE_TO_CONTACTS = 1024;
    public static final int ID_SHARE_TRANSPOND = 2048;

    public List<Item> shareItems(boolean withContacts, boolean withTranspond) {
        List<Item> items = new ArrayList<>();
        // List order is grid order, so ID_SHARE_TO_WECHAT comes before ID_SHARE_TO_MOMENTS even
        // though its id is larger.
        items.add(new Item(ID_SHARE_TO_WECHAT, R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat));
        items.add(new Item(ID_SHARE_TO_MOMENTS, R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments));
        if (withContacts) {
            items.add(new Item(ID_SHARE_TO_CONTACTS, R.drawable.selector_logo_contacts, R.string.dialog_share_to_contacts));
        }
        if (withTranspond) {
            items.add(new Item(ID_SHARE_TRANSPOND, R.drawable.selector_logo_transpond, R.string.dialog_share_transpond));
        }
        return items;
    }

    /**
     * Shares a link to the target of the picked item; an id that is no share target does nothing.
     *
     * @param id      the picked item's id
     * @param ownerId the id of what is shared, reported back with the share's result
     * @param channel the channel reported back; null for the target's own
     */
    public void share(Context context, int id, int ownerId, String channel, String title, String content,
                      String url, String coverUri, boolean isWeb) {
        int actionType;
        String targetChannel;
        // Each case sets both actionType and targetChannel, and the default returns early, so the
        // call below always has both.
        switch (id) {
            case ID_SHARE_TO_WECHAT:
                actionType = ShareDialog.POST_SHARE_TO_WECHAT;
                targetChannel = "wechatMessage";
                break;
            case ID_SHARE_TO_MOMENTS:
                actionType = ShareDialog.POST_SHARE_TO_MOMENTS;
                targetChannel = "wechatTimeline";
                break;
            case ID_SHARE_TO_CONTACTS:
                actionType = ShareDialog.POST_SHARE_TO_CONTACTS;
                targetChannel = "contacts";
                break;
            case ID_SHARE_TRANSPOND:
                actionType = ShareDialog.POST_TRANSPOND;
                targetChannel = "transpond";
                break;
            default:
                return;
        }
        // A non-null channel from the caller wins. For example, ID_SHARE_TO_CONTACTS with channel
        // null reports "contacts".
        ShareActivity.action(context, isWeb, ownerId, actionType, channel == null ? targetChannel : channel,
                title, content, url, coverUri);
    }
}
