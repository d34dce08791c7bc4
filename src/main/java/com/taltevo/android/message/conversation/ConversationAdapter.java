/*
 * Feeds a list with MessagePackage items and renders each through a MessagePackageHolder chosen by
 * its MessageHolderType. One holder per type is created lazily and reused, and each type's ordinal
 * serves as its view type. The adapter registers with ConversationUploadHelper when built and
 * refreshes on the main thread whenever upload progress changes. destroy must be called to
 * unregister and drop a pending refresh.
 */
package com.taltevo.android.message.conversation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.holder.ImageMsgHolder;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.message.conversation.holder.MessagePackageHolder;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

public class ConversationAdapter extends BaseAdapter implements ConversationUploadHelper.OnProgressChangedListener {

    public Console console;
    public MessagePackageHolder[] holders;
    public List<ConversationMessage> imageMessages;
    public MessagePackage[] messagePackageList;
    public Handler handler;
    /**
     * Posted to the main-looper handler so that notifyDataSetChanged runs on the UI thread
     * wherever progress is reported from.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    };

    public ConversationAdapter(Console console) {
        this.console = console;
        // Sized to the number of holder types, so every ordinal indexes it directly;
        // getViewTypeCount returns the same number.
        holders = new MessagePackageHolder[MessageHolderType.values().length];
        handler = new Handler(Looper.getMainLooper());
        ConversationUploadHelper.addListener(this);
    }

    public void destroy() {
        handler.removeCallbacks(runnable);
        ConversationUploadHelper.removeListener(this);
    }

    @Override
    public int getCount() {
        return messagePackageList == null ? 0 : messagePackageList.length;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < getCount()) {
            return messagePackageList[position];
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return holders.length;
    }

    @Override
    public int getItemViewType(int position) {
        return messagePackageList[position].getType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessagePackage data = messagePackageList[position];
        MessagePackageHolder holder = getHolder(data.getType());
        // The first row gets a 20dp top margin. Later rows get 12dp where isContent differs from
        // the previous row's holder, and otherwise the margin is cleared with null.
        if (position == 0) {
            holder.setMarginTop(DensityUtils.dp2px(parent.getContext(), 20));
        } else {
            if (position < messagePackageList.length + 1
                    && getHolder(messagePackageList[position - 1].getType()).isContent() ^ holder.isContent()) {
                holder.setMarginTop(DensityUtils.dp2px(parent.getContext(), 12));
            } else {
                holder.setMarginTop(null);
            }
        }

        convertView = holder == null ? null : holder.render(data.getData(), convertView, parent);
        // Image holders receive the current image list on every render.
        if (holder instanceof ImageMsgHolder) {
            ((ImageMsgHolder) holder).setImageMessages(imageMessages);
        }
        return convertView;
    }

    @Override
    public void onProgressChanged() {
        handler.post(runnable);
    }

    /**
     * Holders are built once per type from the console's conversation and kept for the adapter's
     * lifetime.
     */
    private MessagePackageHolder getHolder(MessageHolderType type) {
        MessagePackageHolder holder = holders[type.ordinal()];
        if (holder == null) {
            holder = ConversationUtils.getHolder(console.getConversation(), type);
            holders[type.ordinal()] = holder;
        }
        return holder;
    }

    public void setImageMessages(List<ConversationMessage> imageMessages) {
        this.imageMessages = imageMessages;
    }

    /**
     * Replaces the whole array and refreshes the list.
     */
    public void setMessagePackageList(MessagePackage[] messagePackageList) {
        this.messagePackageList = messagePackageList;
        notifyDataSetChanged();

    }
}
