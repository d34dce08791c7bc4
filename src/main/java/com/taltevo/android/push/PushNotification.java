/*
 * Turns push payloads into a single system notification, always with id 2, which is also the id
 * cancelNotification clears. A lazily created shared instance holds the application context. For
 * device messages, filterMsg picks the newest entry that carries an extra map. sendNotificationV2,
 * or the older sendNotification, then rebuilds a session identifier from the "actionData" JSON in
 * that map and drops the notification when that conversation's snapshot is muted. Remote
 * MessageDTO messages resolve their session through the message session manager instead; when that
 * conversation is muted they are still shown, but without sound or vibration.
 */
package com.taltevo.android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.actiondispatcher.ActionDispatcherActivity;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OpenMsgSessionActionData;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushNotification {
    
    public static final String TAG = PushNotification.class.getName();
    
    /**
     * Shared instance, created by the first getInstance call and reused afterwards.
     */
    public static PushNotification mDeviceMessageApp = null;
    public Context mContext;

    public PushNotification(Context context) {
        // Keeps the application context rather than the caller's context, so the long-lived
        // singleton does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }
    
    /**
     * The outer check skips the lock once the instance exists. Only the first caller's context is
     * ever used; later context arguments are ignored.
     */
    public static PushNotification getInstance(Context context) {
        if (mDeviceMessageApp == null) {
            synchronized (PushNotification.class) {
                if (mDeviceMessageApp == null) {
                    mDeviceMessageApp = new PushNotification(context);
                }
            }
        }
        
        return mDeviceMessageApp;
    }

    /**
     * A null action type becomes NONE before its byte code is read. With request code 0 and
     * FLAG_CANCEL_CURRENT, any earlier matching PendingIntent is cancelled and replaced, so
     * MainActivity receives this call's "action_Type" and "action_Data" extras.
     */
    private PendingIntent getActionPendingIntent(ActionType actionType, String extraString) {
        Intent mainIntent = new Intent(mContext, MainActivity.class);
        actionType = actionType == null? ActionType.NONE: actionType;
        mainIntent.putExtra("action_Type", actionType.getCode());
        mainIntent.putExtra("action_Data", extraString);
        PendingIntent actionIntent = PendingIntent.getActivity(mContext, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return actionIntent;
    }
    
    public void cancelNotification() {
        // Id 2 is the id every send method in this class posts under.
        NotificationUtils.cancelNotification(mContext, 2);
    }
    
    /**
     * 过滤通知策略
     * 1、遍历全部消息
     * 2、过滤出最有一条extra不为null的
     * 
     * @param msgList
     */
    public DeviceMessage filterMsg(List<DeviceMessage> msgList) {
        // A null or empty list yields null, and callers treat null as nothing to notify.
        if(msgList == null || msgList.size() == 0) {
            return null;
        }
        
        DeviceMessage rst = null;
        
        // Walks from the end of the list. For example, with [a with extra, b with null extra,
        // null]: i=2 is skipped as null, i=1 is skipped for its missing extra, and i=0 returns a.
        // If no entry qualifies, the result is null.
        int i = msgList.size() - 1;
        while ((i >= 0)) {
            DeviceMessage msg = msgList.get(i);
            if (msg != null && msg.getExtra() != null) {
                rst = msg;
                break;
            }

            i--;
        }
        
        return rst;
    }
    
    @Deprecated
    public void sendNotification(DeviceMessage msg) {
        if (msg == null) {
            return;
        }

        // The session can be null when the extra or its "actionData" is missing or unparsable; the
        // mute check is then skipped and the notification is still shown.
        MessageSession messageSession = getMessageSession(msg);
        if (messageSession != null && isMessageMute(messageSession.getSessionIdentifier())) {
            return;
        }
        
        ELog.d(TAG, "DeviceMessageApp -> sendNotification()");
        
        String action = msg.getAction();
        // A non-numeric action string makes Byte.valueOf throw NumberFormatException out of this
        // method.
        ActionType actionType = Utils.isNullString(action) ? ActionType.NONE : ActionType.fromCode(Byte.valueOf(action));
        String actionData = msg.getExtra() == null? "" : msg.getExtra().get("actionData");
        String senderName = msg.getExtra() == null? "" : msg.getExtra().get("senderName");
        
        if (actionType == ActionType.OPEN_MSG_SESSION) {
            // A non-null session implies the extra map was present, because getMessageSession
            // reads it, so saveMessageTypeAssistInfo can read "messageType" from it.
            saveMessageTypeAssistInfo(messageSession, msg);
        }
        
        NotificationUtils.Model nModel = new NotificationUtils.Model();
        nModel.id = 2;
        nModel.title = Utils.isNullString(msg.getTitle()) ? 
                mContext.getResources().getString(R.string.notice_title_new_msg_default) : 
                msg.getTitle();
        // For example, sender "S" and alert "hi" give "S:hi". Without a sender, the content is the
        // alert alone.
        nModel.content = (Utils.isNullString(senderName) ? "" : senderName + ":") + msg.getAlert();
        nModel.action = getActionPendingIntent(actionType, actionData);
        nModel.sendOut(mContext);
    }
    
    public void sendNotificationV2(DeviceMessage msg) {
        if (msg == null) {
            return;
        }

        MessageSession messageSession = getMessageSession(msg);
        if (messageSession != null && isMessageMute(messageSession.getSessionIdentifier())) {
            return;
        }
        
        // The empty-map substitute lets the lookups below return null instead of throwing; the
        // intent extra still serialises the message's own extra.
        Map<String, String> extra = msg.getExtra() == null ? new HashMap<String, String>() : msg.getExtra();
        String senderName = extra.get("senderName");
        
        Intent intent = new Intent(mContext, MainActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity instead of stacking a new one,
        // clearing any activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // MainActivity receives the whole extra map as JSON under "message_meta" and decides from
        // it what to open.
        intent.putExtra("message_meta", GsonHelper.toJson(msg.getExtra()));
        PendingIntent action = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        
        NotificationUtils.Model nModel = new NotificationUtils.Model();
        nModel.id = 2;
        // Without a title, the sender becomes the title and the alert stays unprefixed. With title
        // T, sender S and alert A, the title is T and the content is "S:A".
        if (Utils.isNullString(msg.getTitle())) {
            nModel.title = Utils.isNullString(senderName) ? 
                    mContext.getResources().getString(R.string.notice_title_new_msg_default) : 
                        senderName;
            nModel.content = msg.getAlert();
        } else {
            nModel.title = msg.getTitle();
            nModel.content = (Utils.isNullString(senderName) ? "" : senderName + ":") + msg.getAlert();
        }
        nModel.action = action;
        nModel.sendOut(mContext);
    }

    public void sendNotification(MessageDTO dto) {
        // The meta map is required, because the action type, action data and sound channel are all
        // read from it.
        if(dto == null || dto.getMeta() == null){
            return;
        }
        MessageSession messageSession = TaltevoApp.getUserMessageApp().getMessageSessionManager().getSessionFromRemoteMessage(dto);
        MessageSnapshot messageSnapshot = ConversationUtils.getMessageSnapshots(mContext, messageSession.getSessionIdentifier());
        Map<String, String> meta = dto.getMeta();
        String type = meta.get("actionType");
        // Parses the "actionType" meta value the same way as the older sendNotification, so a
        // non-numeric value throws here too.
        ActionType actionType = Utils.isNullString(type) ? ActionType.NONE : ActionType.fromCode(Byte.valueOf(type));
        String actionData = meta.get("actionData");
        String voice_remind = meta.get("voice-remind");
        // Falls back to NONE if fromCode yields null, so getCode below has a value to return.
        if (actionType == null) {
            actionType = ActionType.NONE;
        }
        // Unlike the device-message path, a tap goes through ActionDispatcherActivity with the
        // action code and data, not straight to MainActivity.
        Intent intent = ActionDispatcherActivity.getIntent(mContext, 
                actionType.getCode(), 
                actionData);
        PendingIntent action = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationUtils.Model nModel = new NotificationUtils.Model();
        nModel.id = 2;
        nModel.title = mContext.getResources().getString(R.string.notice_title_new_msg_default);
        nModel.content = dto.getBody();
        nModel.action = action;
        // Passes the "voice-remind" meta value through as the sound channel; it is null when that
        // key is absent.
        nModel.soundChannel = voice_remind;
        // A muted conversation still gets a notification here, only silenced; the device-message
        // paths drop it entirely.
        if (messageSnapshot != null && messageSnapshot.isMute) {
            nModel.needSound = false;
            nModel.needVibrate = false;
        }
        nModel.sendOut(mContext);
    }
    
    /**
     * Builds a transient session only to compute its identifier and participants. The destination
     * channel is added first when its name is non-empty and its id is positive. The source channel
     * follows under the same test, and otherwise a USER channel for the sender uid is used, with
     * "0" when the uid is missing. For example, with no destination or source and sender uid 42,
     * the list is [USER "42"]. A null extra or bad JSON throws inside the try and yields null.
     */
    private MessageSession getMessageSession(DeviceMessage msg) {
        if (msg == null) {
            return null;
        }
        
        MessageSession messageSession = null;
        try {
            OpenMsgSessionActionData actionData = null;
            actionData = GsonHelper.fromJson(msg.getExtra().get("actionData"), OpenMsgSessionActionData.class);
            if (actionData != null) {
                List<MessageChannel> messageChannelList = new ArrayList<MessageChannel>();
                
                if (!Utils.isNullString(actionData.getDstChannel()) 
                        && actionData.getDstChannelId() != null
                        && actionData.getDstChannelId() > 0) {
                    MessageChannel messageChannel = new MessageChannel(actionData.getDstChannel(), String.valueOf(actionData.getDstChannelId()));
                    messageChannelList.add(messageChannel);
                }
                if (!Utils.isNullString(actionData.getSrcChannel()) 
                        && actionData.getSrcChannelId() != null
                        && actionData.getSrcChannelId() > 0) {
                    MessageChannel messageChannel = new MessageChannel(actionData.getSrcChannel(), String.valueOf(actionData.getSrcChannelId()));
                    messageChannelList.add(messageChannel);
                } else {
                    MessageChannel messageChannel = new MessageChannel(ChannelType.USER.getCode(), 
                            actionData.getSenderUid() == null ? "0" : String.valueOf(actionData.getSenderUid()));
                    messageChannelList.add(messageChannel);
                }
                
                // The "sys-category-type" extra is passed as the fourth argument; the other two
                // are null.
                String sessionIdentifier = MessageSession.deriveSessionIdentifier(messageChannelList, null, null, msg.getExtra().get("sys-category-type"));
                messageSession = new MessageSession();
                messageSession.setSessionIdentifier(sessionIdentifier);
                messageSession.setParticipants(messageChannelList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return messageSession;
    }
    
    private void saveMessageTypeAssistInfo(MessageSession messageSession, DeviceMessage msg) {
        if (messageSession != null && msg != null) {
            AssistInfo messageTypeAssistInfo = new AssistInfo();
            messageTypeAssistInfo.sessionIdentifier = messageSession.getSessionIdentifier();
            // The tag key combines the fixed "user/message/type/" prefix with the session's key
            // for the logged-in uid, so each user keeps separate values.
            messageTypeAssistInfo.tagKey = "user/message/type/" + messageSession.getSessionAssistInfoKey(LocalPreferences.getUid(mContext));
            messageTypeAssistInfo.tagValue = msg.getExtra().get("messageType");
            TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(messageTypeAssistInfo);
        }
    }
    
    private boolean isMessageMute(String sessionIdentifier) {
        // A conversation with no stored snapshot counts as not muted.
        boolean isMute = false;
        MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(mContext, sessionIdentifier);
        if (snapshot != null) {
            isMute = snapshot.isMute;
        }
        return isMute;
    }
}
