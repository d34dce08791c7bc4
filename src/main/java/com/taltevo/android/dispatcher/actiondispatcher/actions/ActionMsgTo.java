/*
 * Opens a chat for a send-message action. The JSON data names a destination channel; a
 * two-participant session of destination and current user is built only so its session type can be
 * read, then the session manager supplies the real session for that type, which is serialized into
 * a ConversationConfig and handed to ConversationActivity.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.access.Access;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.SendMsgActionData;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.ChannelType;

import java.util.ArrayList;
import java.util.List;

public class ActionMsgTo extends ActionBase {

    public ActionMsgTo(Activity context, byte actionType, String actionName, String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    public void action() {
        // If parsing yields null, nothing is opened.
        SendMsgActionData data = GsonHelper.fromJson(actionData, SendMsgActionData.class);
        if(data == null)
            return;

        long myUid = LocalPreferences.getUid(context);

        MessageSessionManager msgSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();

        List<MessageChannel> channels = new ArrayList<>();
        // The current user's channel uses the USER channel type with the stored uid as text.
        MessageChannel myChannel = new MessageChannel(ChannelType.USER.getCode(), String.valueOf(myUid));
        MessageChannel dstChannel = new MessageChannel(data.getDstChannel(), String.valueOf(data.getDstChannelId()));
        channels.add(dstChannel);
        channels.add(myChannel);

        MessageSession msgSession = new MessageSession();
        msgSession.setParticipants(channels);

        // The type is derived by MessageSession from the participant channels set just above.
        MessageSessionType sessionType = msgSession.getSessionType();
        // Both user-to-user cases look the session up by destination id alone, user-to-group also
        // passes this user's uid, and any other type keeps the temporary session built above.
        switch (sessionType) {
            case U2U_CONTEXT_SESSION:
                msgSession = msgSessionManager.getUserToUserSession(data.getDstChannelId(), null);
                break;
            case GROUP_SESSION:
                msgSession = msgSessionManager.getGroupSession(data.getDstChannelId(), null);
                break;
            case U2G_SESSION:
                msgSession = msgSessionManager.getUserToGroupSession(myUid, data.getDstChannelId(), null);
                break;
            case U2U_SESSION:
                msgSession = msgSessionManager.getUserToUserSession(data.getDstChannelId(), null);
                break;
        }


        ConversationConfig config = new ConversationConfig();
        // back2main is set to false for the conversation screen; the whole config travels as JSON
        // under key_config.
        config.back2main = false;
        config.messageSession = msgSession;

        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("key_config", ConversationConfig.toJson(config));
        context.startActivity(intent);
    }

}
