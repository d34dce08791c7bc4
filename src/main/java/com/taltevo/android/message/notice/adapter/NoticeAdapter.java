/*
 * Shows a category's notice messages in a RecyclerView, followed by one loading footer row.
 * setMessagePackageList rebuilds the shared messagePackageList: it reverses the incoming packages,
 * inserts a history divider where the stored history message id is found, and adds a time-hint row
 * whenever the formatted creation time changes. getItemViewType maps each row to one of four view
 * types, and onBindViewHolder hands the row to the matching inner holder. Notice rows open a
 * router or plain URL on tap and offer deletion on long press, which removes the row from the same
 * list. setConsole must be called before any notice row is created, because the notice holder's
 * constructor reads the console.
 */
package com.taltevo.android.message.notice.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.holder.DividerMsg;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.message.core.MessageUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.messaging.MetaObjectType;
import com.taltevo.rest.messaging.RouterMetaObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * TYPE_FOOTER always belongs to the last position.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_DIVIDER = 2;
    public static final int TYPE_TIME = 3;

    /**
     * Rows in display order, including generated time-hint and divider packages; positions here
     * equal adapter positions because the footer sits after the last one.
     */
    public ArrayList<MessagePackage> messagePackageList = new ArrayList<>();
    public Console mConsole;
    public Activity mActivity;
    public LayoutInflater mInflater;
    public float mMinHeightWidthScale = 0;
    public float mMaxHeightWidthScale = 0;
    /**
     * When true the footer's loading view is hidden; change it through setStopLoadingMore, which
     * also refreshes the rows.
     */
    public boolean isStopLoadingMore;
    /**
     * Last element of the array most recently passed to setMessagePackageList, which is the first
     * one after reversing; an empty or null array leaves the previous value in place.
     */
    public MessagePackage latestMessagePackage;
    /**
     * Only checked for null when building the history id key in setMessagePackageList.
     */
    public Long mCategoryId;

    public NoticeAdapter(Activity activity, Long categoryId) {
        mActivity = activity;
        mCategoryId = categoryId;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Bounds-checked lookup that returns null for the footer position or any out-of-range index
     * instead of throwing.
     */
    private MessagePackage getItem(int position) {
        if (messagePackageList != null && position >= 0 && position < messagePackageList.size()) {
            return messagePackageList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the loading footer, so an empty list still gives a count of 1.
        return messagePackageList != null ? messagePackageList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The final position is always the footer, and it is checked before the list is read
        // because getItem returns null there.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        MessagePackage messagePackage = getItem(position);
        // Only DIVIDER and TIME_HINT packages get their own layouts; every other type, and a null
        // package, renders as a notice item.
        if (messagePackage != null && messagePackage.getType() == MessageHolderType.DIVIDER) {
            return TYPE_DIVIDER;
        }
        if (messagePackage != null && messagePackage.getType() == MessageHolderType.TIME_HINT) {
            return TYPE_TIME;
        }
        return TYPE_ITEM;
    }

    public MessagePackage getLatestMessagePackage() {
        return latestMessagePackage;
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only returns the four constants below, so one case always assigns the
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM: {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_message_notice, viewGroup, false);
                viewHolder = new NoticeViewHolder(itemView);
                break;
            }
            case TYPE_FOOTER: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_load_more, viewGroup, false);
                viewHolder = new FooterViewHolder(view);
                break;
            }
            case TYPE_DIVIDER: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_notice_divider, viewGroup, false);
                viewHolder = new DividerViewHolder(view);
                break;
            }
            case TYPE_TIME: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_notice_time, viewGroup, false);
                viewHolder = new TimeViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on holder class; onCreateViewHolder fixed that class from the view type, so
        // the two always agree.
        if (viewHolder instanceof NoticeViewHolder) {
            NoticeViewHolder itemViewHolder = (NoticeViewHolder) viewHolder;
            itemViewHolder.bindData(i, getItem(i));
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // The loading view stays visible while more pages may load and is removed from layout
            // once loading stops.
            footerViewHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        } else if (viewHolder instanceof DividerViewHolder) {
            DividerViewHolder dividerViewHolder = (DividerViewHolder) viewHolder;
            dividerViewHolder.bindData(getItem(i));
        } else if (viewHolder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) viewHolder;
            timeViewHolder.bindData(getItem(i));
        }
    }

    /**
     * set console
     * @param console
     */
    public void setConsole(Console console) {
        mConsole = console;
    }

    /**
     * 设置数据并排序
     * @param messagePackages
     */
    public void setMessagePackageList(MessagePackage[] messagePackages, String mLastMessageContexToken) {
        // With a null mCategoryId the key is the fixed prefix alone, otherwise the prefix plus the
        // context token; the integer read under this key is compared with message ids below.
        String historyIdKey = "key_history_id" + (mCategoryId == null ? "" : mLastMessageContexToken);

        // The list is rebuilt from scratch, so earlier rows and their time hints are discarded.
        messagePackageList.clear();
        ArrayList<MessagePackage> sortedList = new ArrayList<>();

        if (null != messagePackages) {
            List<MessagePackage> list = Arrays.asList(messagePackages);
            sortedList.addAll(list);
            // Reversing flips the input order; e.g. packages [a, b, c] become [c, b, a], and c
            // becomes latestMessagePackage.
            Collections.reverse(sortedList);
        }
        if (sortedList.size()>0) {
            latestMessagePackage = sortedList.get(0);
        }
        // 找到与已保存的历史消息 id 相同的消息位置
        int lastSelfMessageIndex = 0;
        for (MessagePackage messagePackage : sortedList) {
            if (messagePackage != null && messagePackage.getData() != null) {
                if (messagePackage.getData() instanceof GeneralMsg) {
                    GeneralMsg generalMsg = (GeneralMsg) messagePackage.getData();
                    // Preferences are read again for each package, with 0 as the default when the
                    // key is absent.
                    if (generalMsg.conversationMessageId == BasePreferences.getInt(mActivity, historyIdKey, 0)) {
                        break;
                    }
                }else if (messagePackage.getData() instanceof DividerMsg) {
                    DividerMsg dividerMsg = (DividerMsg) messagePackage.getData();
                    // Each DividerMsg package scanned up to the match is retyped as SELF_TEXT, so
                    // getItemViewType renders it as a notice item; packages after the break keep
                    // their type.
                    messagePackage.setType(MessageHolderType.SELF_TEXT);
                    if (dividerMsg.getConversationMessageId() == BasePreferences.getInt(mActivity, historyIdKey, 0)) {
                        break;
                    }
                }
            }
            lastSelfMessageIndex++;

        }
        // 在该位置插入历史消息分割线
        if (lastSelfMessageIndex > 0 && lastSelfMessageIndex < sortedList.size()) {
            MessagePackage dividerMessagePackage = new MessagePackage();
            dividerMessagePackage.setType(MessageHolderType.DIVIDER);
            dividerMessagePackage.setData(new DividerMsg("以下为历史消息"));
            sortedList.add(lastSelfMessageIndex, dividerMessagePackage);
        }
        // lastTimeStr starts empty, so the first package with a creation time always gets a time
        // hint before it.
        String lastTimeStr = "";
        String timeStr = "";
        for (MessagePackage messagePackage : sortedList) {
            // Null packages and packages without data are dropped rather than rendered.
            if (messagePackage == null) {
                continue;
            }
            if (messagePackage.getData() == null) {
                continue;
            }

            if (messagePackage.getData() instanceof GeneralMsg) {
                GeneralMsg generalMsg = (GeneralMsg) messagePackage.getData();
                if (generalMsg != null) {
                    if (generalMsg.messageDTO != null && generalMsg.messageDTO.getCreateTime() != null) {
                        timeStr = MessageUtils.getTime(mActivity,generalMsg.messageDTO.getCreateTime(),true);
                        // A hint is added only when the formatted time differs from the last one
                        // emitted; e.g. times formatting to X, X, Y yield hint X, msg, msg, hint
                        // Y, msg.
                        if (!timeStr.equals(lastTimeStr)) {
                            MessagePackage messagePackageTime = new MessagePackage();
                            messagePackageTime.setType(MessageHolderType.TIME_HINT);
                            messagePackageTime.setData(new DividerMsg(timeStr));
                            messagePackageList.add(messagePackageTime);
                            lastTimeStr = timeStr;
                        }
                    }
                }
            }else if(messagePackage.getData() instanceof DividerMsg){
                // Divider packages, including the inserted history divider, get a hint only when
                // they carry their own creation time.
                DividerMsg dividerMsg = (DividerMsg) messagePackage.getData();
                if (dividerMsg != null && dividerMsg.getCreateTime() != null) {
                    timeStr = MessageUtils.getTime(mActivity,dividerMsg.getCreateTime(),true);
                    if (!timeStr.equals(lastTimeStr)) {
                        MessagePackage messagePackageTime = new MessagePackage();
                        messagePackageTime.setType(MessageHolderType.TIME_HINT);
                        messagePackageTime.setData(new DividerMsg(timeStr));
                        messagePackageList.add(messagePackageTime);
                        lastTimeStr = timeStr;
                    }
                }
            }

            // The package always follows any hint added for it.
            messagePackageList.add(messagePackage);
        }

        // Full refresh, since hints and the divider can shift rows at any position.
        notifyDataSetChanged();
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        // The refresh rebinds the footer so it picks up the new flag.
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    /**
     *  通知消息
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView mTvTitle;
        public NetworkImageView mImageView;
        public TextView mTvContent;
        public LinearLayout mLayoutGotoDetail;
        /**
         * Adapter position at the last bind; the delete action removes the row at this index from
         * messagePackageList.
         */
        public int mPosition;
        /**
         * Null unless the bound package holds a GeneralMsg; the delete action does nothing while
         * it is null.
         */
        public GeneralMsg mGeneralMsg;
        /**
         * Long-press dialog title, fixed when the holder is created: the console config title, or
         * the conversation title if that is empty.
         */
        public String mDialogTitle;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mImageView = (NetworkImageView) itemView.findViewById(R.id.iv_image);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mLayoutGotoDetail = (LinearLayout) itemView.findViewById(R.id.layout_goto_detail);
            itemView.setOnClickListener(mildClickListener);
            itemView.setOnLongClickListener(this);
            // Reads mConsole directly, so setConsole must already have been called when the first
            // notice row is created.
            mDialogTitle = mConsole.getConfig().title;
            if (Utils.isNullString(mDialogTitle)) {
                mDialogTitle = mConsole.getConversation().getTitle();
            }
        }

        public MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A router URL wins over a plain URL; with neither set, a tap does nothing.
                if (!Utils.isNullString(mRoterUrl)) {
                    ModuleDispatchingController.forward(mActivity, null, mRoterUrl, false);
                } else if (!Utils.isNullString(mUrl)) {
                    Router.open(mActivity, mUrl);
                }
            }
        };

        /**
         * Both URLs are reset to empty in bindData and filled only from a router meta object.
         */
        public String mRoterUrl;
        public String mUrl;
        public void bindData(int position, MessagePackage messagePackage) {
            mPosition = position;
            // Every field and view is reset first because holders are recycled; otherwise a URL,
            // title or link hint from a previous row would carry over.
            mGeneralMsg = null;
            mUrl = "";
            mRoterUrl = "";
            mTvTitle.setText("");
            mImageView.setVisibility(View.GONE);
            mTvContent.setText("");
            mLayoutGotoDetail.setVisibility(View.GONE);

            if (messagePackage != null) {
                if (messagePackage.getData() != null) {
                    if (messagePackage.getData() instanceof GeneralMsg) {
                        mGeneralMsg = (GeneralMsg) messagePackage.getData();
                        MessageDTO messageDTO = mGeneralMsg.messageDTO;
                        // Without a DTO the row stays blank, as reset above.
                        if (messageDTO == null) {
                            return;
                        }
                        mTvContent.setText(messageDTO.getBody());
                        Map<String, String> map = messageDTO.getMeta();
                        // The default title is used when the subject entry is absent or empty;
                        // when the meta map itself is null the title view is left empty.
                        String title = "系统消息";
                        if (map != null) {
                            title = map.get("message-subject");
                            if (Utils.isNullString(title)) {
                                title = "系统消息";
                            }
                            mTvTitle.setText(title);

                            String metaObjectType = map.get("meta-object-type");
                            String metaObject = map.get("meta-object");
                            // The detail link is considered only for router-type meta objects
                            // whose JSON is present.
                            if (metaObjectType != null && metaObjectType.equals(MetaObjectType.MESSAGE_ROUTER.getCode())) {
                                if (metaObject != null) {
                                    RouterMetaObject router = GsonHelper.fromJson(metaObject, RouterMetaObject.class);
                                    String url = router.getUrl();
                                    mUrl = url;
                                    mRoterUrl = router.getRouter();
                                    // The go-to-detail hint shows only if at least one of the two
                                    // URLs is non-empty.
                                    boolean isVisibility = !Utils.isNullString(mRoterUrl) || !Utils.isNullString(mUrl);
                                    mLayoutGotoDetail.setVisibility(isVisibility? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                    } else if (messagePackage.getData() instanceof DividerMsg) {
                        DividerMsg dividerMsg = (DividerMsg) messagePackage.getData();
                        // A null divider text is shown as a single space.
                        mTvContent.setText(dividerMsg.getText()==null ? " " : dividerMsg.getText());
                        mTvTitle.setText("系统消息");
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The menu has a single item, so any choice in onClick means delete.
            CharSequence[] items = { mActivity.getString(R.string.button_delete) };
            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(mDialogTitle)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Skipped for rows backed by a DividerMsg, which never set mGeneralMsg.
                        if (mConsole != null && mGeneralMsg != null) {
                            // Deletes from the conversation first, then drops the row at the
                            // stored position; the full refresh rebinds visible holders so their
                            // mPosition values match the shortened list.
                            mConsole.getConversation().deleteMessage(mGeneralMsg.conversationMessageId);
                            messagePackageList.remove(mPosition);
                            notifyDataSetChanged();
                        }
                    }
                })
                .create();
            dialog.show();
            // Returning true consumes the long press so the tap listener does not also fire.
            return true;
        }
    }

    /**
     *  分隔时间
     */
    public class TimeViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvTimeMsg;

        public TimeViewHolder(View itemView) {
            super(itemView);
            mTvTimeMsg = (TextView) itemView.findViewById(R.id.tv_time_msg);
        }
        public void bindData(MessagePackage messagePackage) {
            // The cast expects time rows to carry a DividerMsg, which holds for hints built in
            // setMessagePackageList.
            DividerMsg dividerMsg = (DividerMsg) messagePackage.getData();
            mTvTimeMsg.setText(dividerMsg.getText());
        }
    }

    /**
     *  历史消息分割线
     */
    public class DividerViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvDividerMsg;

        public DividerViewHolder(View itemView) {
            super(itemView);
            mTvDividerMsg = (TextView) itemView.findViewById(R.id.tv_divider_msg);
        }
        public void bindData(MessagePackage messagePackage) {
            DividerMsg dividerMsg = (DividerMsg) messagePackage.getData();
            // For the inserted history divider this is the fixed label set in
            // setMessagePackageList.
            mTvDividerMsg.setText(dividerMsg.getText());
        }
    }

    /**
     * foot
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Only this inner view is toggled; the footer row keeps its slot at the end of the
            // list.
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }

    }




}
