/*
 * onCreateActionView inflates the action view, keeps its icon and badge in fields, and fills the
 * badge at once; update and setIcon can be called later to refresh the badge or swap the icon, and
 * both do nothing until the action view exists.
 */
package com.taltevo.android.vendor.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.router.Router;

/**
 * Action provider of the toolbar's message item (menu_alert): the message icon with the
 * number of unread messages; a click opens the message sessions.
 */
public class MessageAlterProvider extends ActionProvider {

    public ImageView mIcon;
    public TextView mBadge;

    public MessageAlterProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_provider_message_alert, null);
        mIcon = view.findViewById(R.id.img_message_alert);
        mBadge = view.findViewById(R.id.tv_message_alert_badge);
        // The whole view, not only the icon, opens the message sessions route.
        view.setOnClickListener(v -> Router.open(getContext(), "zl://message/index"));
        update();
        return view;
    }

    /**
     * Shows the current number of unread messages, or no badge when there are none.
     */
    public void update() {
        if (mBadge == null) {
            return;
        }
        UserMessageApp messageApp = TaltevoApp.getUserMessageApp();
        // Without a message app the count is 0 and the badge hides.
        int count = messageApp == null ? 0 : messageApp.getUnreadCountWithoutMute();
        mBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the text, e.g. 150 shows 99+ while 7 shows 7.
        mBadge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void setIcon(int resId) {
        if (mIcon != null) {
            mIcon.setImageResource(resId);
        }
    }
}
