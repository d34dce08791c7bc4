/*
 * Renders a DividerMsg as a single text row in the conversation list, reusing a recycled row and
 * its tagged ViewHolder when one is given. Every render resets background, text color and top
 * margin, falling back to a transparent background, a light gray color and an 8 dp margin when no
 * value is given, so a recycled row never keeps the previous item's styling.
 */
package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DensityUtils;

/**
 * 分割线
 */
public class DividerHolder extends MessagePackageHolder{

    public DividerHolder(Conversation conversation) {
        super(conversation);
    }
    public class ViewHolder {
        public TextView textView;

        private ViewHolder() {}
    }
    @Override
    public View render(Object viewModel, View convertView, ViewGroup parent) {
        DividerMsg msg = (DividerMsg) viewModel;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_divider, parent, false);
            holder.textView = (TextView) childView.findViewById(R.id.message_item_content_text);
            childView.setTag(holder);
            convertView = childView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // backgroundId is a resource id; null means a transparent background.
        if (null != msg.getBackgroundId()){
            holder.textView.setBackgroundResource(msg.getBackgroundId());
        } else {
            holder.textView.setBackgroundResource(android.R.color.transparent);
        }
        if (null != msg.getTextColor()){
            // textColor is a color resource id resolved through ContextCompat, not a raw ARGB
            // value.
            holder.textView.setTextColor(ContextCompat.getColor(getContext(), msg.getTextColor()));
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray_light));
        }

        // marginTop, inherited from MessagePackageHolder, overrides the default top margin; the
        // cast needs the text view's parent layout to give margin params.
        if (null != marginTop) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.textView.getLayoutParams();
            params.topMargin = marginTop;
            holder.textView.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.textView.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(getContext(), 8);
            holder.textView.setLayoutParams(params);
        }

        holder.textView.setText(msg.getText());

        return convertView;
    }
}
