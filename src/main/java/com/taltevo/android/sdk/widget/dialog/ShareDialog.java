/*
 * Shows a bottom-anchored grid of share targets and passes the chosen target to ShareActivity. The
 * constructor cleans the share text, adds a query parameter to the link and builds the Item array.
 * initDialog then sets up the window, inflates the layout and binds MyImageTextGridAdapter, which
 * draws items by position. A grid click reads items[position].key and forwards either postJson or
 * the stored share fields. The cancel button sends a local status broadcast instead.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StringUtils;

public class ShareDialog extends Dialog {
    /**
     * These are the keys stored in Item.key and passed to ShareActivity. The click handler maps 1,
     * 2 and 5 to channel names; no item built here uses POST_TRANSPOND or POST_OTHER.
     */
    public static final int POST_SHARE_TO_MOMENTS = 1;
    public static final int POST_SHARE_TO_WECHAT = 2;
    public static final int POST_SHARE_TO_CONTACTS = 5;
    public static final int POST_TRANSPOND = 0;
    public static final int POST_OTHER = -1;

    /**
     * Holds the grid cells in display order. The adapter and the click handler both index this
     * array by grid position.
     */
    public Item[] items;
    public GridView mGridView;
    public MyImageTextGridAdapter mAdapter;

    public int id;
    public String channel;
    public String title;
    public String subContent;
    public String contentUrl;
    public String imgUrl;
    public boolean isWeb;
    /**
     * If this is non-null when an item is tapped, the click handler sends only the key and this
     * string to ShareActivity. Nothing in this class assigns it, so it must be set from outside
     * after construction.
     */
    public String postJson;
    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb) {
        this(context, id, null, title, subContent, contentUrl, imgUrl, isWeb, false, false);
    }

    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb, boolean isPoster) {
        this(context, id, null, title, subContent, contentUrl, imgUrl, isWeb, isPoster, true);
    }

    public ShareDialog(Context context, int id, String channel, String title, String subContent, String contentUrl, String imgUrl, boolean isWeb, boolean isPoster, boolean isAlt) {
        super(context);

        this.id = id;
        this.channel = channel;
        this.title = title;
        // The text is trimmed, passed through StringUtils.stripTags and trimmed again. A null or
        // empty input, or an empty result, leaves subContent null rather than blank.
        if (!TextUtils.isEmpty(subContent)) {
            String content = StringUtils.stripTags(subContent.trim()).trim();
            if (!TextUtils.isEmpty(content)) {
                this.subContent = content;
            }
        }
        // Appends the suffix to an existing query or starts a new one, and a null contentUrl
        // stays null.
        this.contentUrl = contentUrl == null ? null : contentUrl + (contentUrl.contains("?") ? "&" : "?") + "shareType=App";
        this.imgUrl = imgUrl;
        this.isWeb = isWeb;

        // Every combination of isWeb, isPoster and isAlt builds the same two entries, WeChat
        // message first and Moments second. So grid position 0 holds key 2 and position 1 holds
        // key 1.
        if (isWeb){
            if (isPoster){
                items =  new Item[]{
                        new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS)
                };
            } else {
                if (isAlt){
                    items = new Item[]{
                            new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                            new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS)
                    };
                } else {
                    items = new Item[]{
                            new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                            new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS)
                    };
                }
            }
        }else {
            if (isAlt){
                items = new Item[]{
                        new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS)
                };
            }else {
                items =  new Item[]{
                        new Item(R.drawable.selector_logo_wechat, R.string.dialog_share_to_wechat, POST_SHARE_TO_WECHAT),
                        new Item(R.drawable.selector_logo_wechatmoments, R.string.dialog_share_to_moments, POST_SHARE_TO_MOMENTS)
                };
            }
        }
        initDialog(context);
    }

    private void initDialog(final Context context) {

        // change dialog position
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Gravity BOTTOM with x at 0 pins the dialog to the lower edge. The changed attributes
        // reach the window through onWindowAttributesChanged.
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        // Tapping outside dismisses the dialog without the cancel button's handler, so no status
        // broadcast is sent in that case.
        setCanceledOnTouchOutside(true);

        Window win = getWindow();
        // The feature request must come before setContentView below, because Android throws if a
        // feature is requested after content is added.
        win.requestFeature(Window.FEATURE_NO_TITLE);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setWindowAnimations(R.style.bottom_dialog_anim);

        LayoutInflater inflater = getLayoutInflater();
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_post_share, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        // A 10000 px minimum width, together with MATCH_PARENT, makes the layout take the full
        // width the window allows.
        layout.setMinimumWidth(10000);
        setContentView(layout);

        mGridView = (GridView) findViewById(R.id.share_grid);
        mAdapter = new MyImageTextGridAdapter(context);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (postJson != null) {
                    ShareActivity.action(context, items[position].key, postJson);
                    dismiss();
                } else {
                    // The switch overwrites the channel field, so a later cancel broadcast reports
                    // the last chosen channel. A key without a case leaves channel unchanged. For
                    // example, position 0 holds key 2, so channel becomes "wechatMessage".
                    switch (items[position].key) {
                        case ShareDialog.POST_SHARE_TO_CONTACTS:
                            channel = "contacts";
                            break;
                        case ShareDialog.POST_SHARE_TO_WECHAT:
                            channel = "wechatMessage";
                            break;
                        case ShareDialog.POST_SHARE_TO_MOMENTS:
                            channel = "wechatTimeline";
                            break;
                    }
                    // Passes the suffixed contentUrl and the cleaned subContent set in the
                    // constructor, then closes the dialog.
                    ShareActivity.action(context, isWeb, ShareDialog.this.id, items[position].key, channel, title, subContent, contentUrl, imgUrl);
                    dismiss();
                }
            }
        });
        /*
             * bind a listener to close the dialog when click this button
             */
        Button btn = (Button) findViewById(R.id.btn_share_cancel);
        btn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                // Sends status -3 with this dialog's id and its current channel before dismissing.
                shareNotifier(ShareDialog.this.id, ShareDialog.this.channel, -3);
                ShareDialog.this.dismiss();
            }
        });
    }

    /**
     * One grid cell: drawable and string resource ids for the icon and label, plus the key the
     * click handler switches on. The private constructor limits creation to ShareDialog.
     */
    public static class Item {
        private Item(int iconId, int textId, int key) {
            this.iconId = iconId;
            this.textId = textId;
            this.key = key;
        }

        public int iconId;
        public int textId;
        public int key;
    }

    public class ViewHolder {
        public ImageView img;
        public TextView text;

        private ViewHolder() {}
    }

    public class MyImageTextGridAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public MyImageTextGridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return items.length;
        }

        public Object getItem(int i) {
            return items[i];
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A null view means there is no recycled cell. In that case the method inflates
            // image_text_grid_item, looks up the icon and text once and stores the holder as the
            // tag. Otherwise it reads the holder back from the tag; either way the cell is bound
            // from items[i].
            if (view == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.image_text_grid_item, viewGroup, false);
                viewHolder.img = (ImageView) view.findViewById(R.id.icon);
                viewHolder.text = (TextView) view.findViewById(R.id.text);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            Item item = items[i];
            viewHolder.img.setImageResource(item.iconId);
            viewHolder.text.setText(item.textId);
            return view;
        }
    }


    // broadcast the share status locally
    private void shareNotifier(int id, String channel, int status) {

        // Sent through LocalBroadcastManager, so only receivers registered with it inside this app
        // process receive the id, channel and status extras.
        Intent intent = new Intent(EHAction.EH_LOCAL_ACTION_WX_SHARE);
        intent.putExtra("share_id_key", id);
        intent.putExtra("key_channel", channel);
        intent.putExtra("share_status_key", status);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
}
