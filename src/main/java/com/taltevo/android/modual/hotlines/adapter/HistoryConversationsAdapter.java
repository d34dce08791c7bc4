/*
 * Shows a list of chat records in a RecyclerView, choosing one of three row kinds for each record.
 * getItemViewType sorts the records. A record with a null message type, or any type other than
 * text or image, becomes a system row. Text and image records become right rows when the servicer
 * flag is TRUE and left rows otherwise. onCreateViewHolder inflates the layout that matches the
 * kind, and onBindViewHolder passes the record to the holder it got. The list is held by reference
 * and can be swapped whole through setChatRecordList.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.view.MsgImageView;
import com.taltevo.android.sdk.message.core.MessageUtils;
import com.taltevo.android.sdk.widget.expression.emoji.view.EmojiTextView;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.servicehotline.ChatMessageType;
import com.taltevo.rest.servicehotline.ChatRecordDTO;

import java.util.List;

public class HistoryConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored as given, not copied. getItemCount and every bind read it
     * directly, so changes to it appear only after a notify call such as the one in
     * setChatRecordList.
     */
    public List<ChatRecordDTO> mChatRecordList;
    /**
     * Used by the holders for colours, dimensions and time formatting, and as the context for
     * StringUtils.transferred.
     */
    public Activity mContext;

    /**
     * The three values returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct.
     */
    public static final int TYPE_ITEM_LEFT = 0;
    public static final int TYPE_ITEM_RIGHT = 1;

    public static final int TYPE_NOTIFY = 2;

    public HistoryConversationsAdapter(Activity context, List<ChatRecordDTO> chatRecordList) {
        this.mContext = context;
        this.mChatRecordList = chatRecordList;
    }

    @Override
    public int getItemViewType(int position) {
        // Both fields are boxed Bytes. The message type is tested for null first, and every
        // comparison goes through byteValue so that values are compared rather than Byte object
        // identity.
        Byte isServicer = mChatRecordList.get(position).getIsServicer();
        Byte messageType = mChatRecordList.get(position).getMessageType();

        if (messageType == null) {
            return TYPE_NOTIFY;
        }

        // For example, a record whose type code is neither the TEXT nor the IMAGE code is shown as
        // a centred system row instead of a chat bubble.
        if (messageType.byteValue() != ChatMessageType.TEXT.getCode().byteValue()
                && messageType.byteValue() != ChatMessageType.IMAGE.getCode().byteValue()) {
            return TYPE_NOTIFY;
        }

        // Only a flag equal to the TRUE code puts a row on the right; any other flag value falls
        // through to the left.
        if (isServicer.byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
            return TYPE_ITEM_RIGHT;
        }

        return TYPE_ITEM_LEFT;
    }

    @Override
    public int getItemCount() {
        return mChatRecordList.size();
    }

    /**
     * 根据不同的视图类型加载Item的不同布局文件。
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM_LEFT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_left, parent, false);
                return new LeftViewHolder(view);
            }
            case TYPE_ITEM_RIGHT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_right, parent, false);
                // Right rows also get a LeftViewHolder. The holder looks up the same view ids in
                // either layout, and bindData works out the side again from the servicer flag.
                return new LeftViewHolder(view);
            }
            case TYPE_NOTIFY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_activity_list_item_system, parent, false);
                return new NotifyHolder(view);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is chosen by class, not by view type, so one branch covers both left and
        // right rows.
        if (holder instanceof LeftViewHolder) {
            ((LeftViewHolder) holder).bindData(mChatRecordList.get(position));
        } else if (holder instanceof NotifyHolder) {
            ((NotifyHolder) holder).bindData(mChatRecordList.get(position));
        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * against the new list.
     */
    public void setChatRecordList(List<ChatRecordDTO> chatRecordList) {
        this.mChatRecordList = chatRecordList;
        notifyDataSetChanged();
    }

    /**
     * Holds one text view and one image view; each bind makes exactly one of them visible.
     */
    public class LeftViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleImageView;
        public EmojiTextView tvContent;
        public MsgImageView ivContent;

        public LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.message_item_in_portrait);
            tvContent = itemView.findViewById(R.id.message_item_content_text);
            ivContent = itemView.findViewById(R.id.message_item_content_image);
        }

        /**
         * Visibility is set for both views in each branch, because a holder recycled from an image
         * row can be bound to a text row and the reverse.
         */
        private void bindData(ChatRecordDTO chatRecordDTO) {
            if (chatRecordDTO.getMessageType().byteValue() == ChatMessageType.TEXT.getCode().byteValue()) {
                tvContent.setVisibility(View.VISIBLE);
                ivContent.setVisibility(View.GONE);

                // Servicer text is built with the link colour and drawn in white; all other text
                // uses a different span colour and text colour.
                if (chatRecordDTO.getIsServicer().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                    SpannableString text = StringUtils.transferred(mContext, chatRecordDTO.getMessage(), R.color.sdk_color_link);
                    tvContent.setText(text);
                    tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_white));
                } else {
                    SpannableString text = StringUtils.transferred(mContext, chatRecordDTO.getMessage(), R.color.sdk_color_052);
                    tvContent.setText(text);
                    tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.preview_bottom_toolbar_bg));
                }

            } else {
                // Non-servicer (left) images keep the top-left corner square, and servicer (right)
                // images keep the top-right corner square; the other three corners are rounded.
                if (chatRecordDTO.getIsServicer().byteValue() != TrueOrFalseFlag.TRUE.getCode().byteValue()) {
                    ivContent.setLeftTopCornerEnable(false);
                    ivContent.setRightTopCornerEnable(true);
                    ivContent.setLeftBottomCornerEnable(true);
                    ivContent.setRightBottomCornerEnable(true);
                } else {
                    ivContent.setLeftTopCornerEnable(true);
                    ivContent.setRightTopCornerEnable(false);
                    ivContent.setLeftBottomCornerEnable(true);
                    ivContent.setRightBottomCornerEnable(true);
                }
                // The same pixel size is used as the maximum width and height, so the image fits
                // inside a square of that size. The corner radius is 8dp converted to pixels.
                int size = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_image_show);
                ivContent.setCorner(DensityUtils.dp2px(mContext, 8.0f));
                ivContent.setBackgroundColor(Color.LTGRAY);
                ivContent.setImageMaxSize(size, size);
                // New WRAP_CONTENT params are set on each bind, so the view sizes itself to the
                // loaded image within the maximum size.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ivContent.setLayoutParams(lp);

                tvContent.setVisibility(View.GONE);
                ivContent.setVisibility(View.VISIBLE);
                // For image records the message field is passed to the image loader as the picture
                // to show.
                RequestManager.applyPortrait(ivContent, chatRecordDTO.getMessage());
            }
            // The avatar is loaded for both text and image rows, with user_avatar given as the
            // drawable alongside the record's URL.
            RequestManager.applyPortrait(circleImageView, R.drawable.user_avatar, chatRecordDTO.getUrl());
        }
    }

    public class NotifyHolder extends RecyclerView.ViewHolder {
        public EmojiTextView tvContent;

        public NotifyHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.message_item_content_text);
        }

        /**
         * A non-empty message is shown as it is. Otherwise the row shows the record's send time
         * formatted by MessageUtils.
         */
        private void bindData(ChatRecordDTO chatRecordDTO) {
            if (!Utils.isNullString(chatRecordDTO.getMessage()))
                tvContent.setText(chatRecordDTO.getMessage());
            else
                tvContent.setText(MessageUtils.getConversationTime(mContext, chatRecordDTO.getSendTime().getTime()));
        }
    }
}
