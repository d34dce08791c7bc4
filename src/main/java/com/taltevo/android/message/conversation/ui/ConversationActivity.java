/*
 * Opens and runs a single chat conversation screen. Static launchers resolve a message session
 * from a type and id, from participant channels, from a session id or from a router bundle.
 * Sessions whose assist info marks them as notices go to a separate notice list; all others start
 * this activity with the session serialized as a JSON config. On creation the config is read back
 * and completed with defaults, a Console wraps it, and the console's message provider loads pages
 * that the data-loaded listener pushes into the adapter. The shared loadingMode, pageNumber,
 * hasPrePage and unreadIndex fields link scrolling, sending and loading: each action sets the mode
 * before a load, and the listener applies it and resets it. Lifecycle methods mark the session
 * active and read, save the input draft, and register the proximity sensor so voice playback can
 * switch its output.
 */
package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationAdapter;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.UserMessageType;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own permission callback and proximity sensor listener; the sensor side is registered
 * in onResume and unregistered in onPause.
 */
public class ConversationActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, SensorEventListener {
    public static final String TAG = ConversationActivity.class.getSimpleName();

    /**
     * Intent extra holding the whole ConversationConfig as JSON; getConfig prefers it over the
     * separate session-id and back-to-main extras below.
     */
    public static final String KEY_CONFIG = "key_config";
    public static final String KEY_SESSION_ID = "key_session_id";
    public static final String KEY_BACK_TO_MAIN = "key_back_to_main";

    public Toolbar mToolbar;

    /**
     * Index of the most recently loaded page as reported by onDataLoad; the scroll listener
     * requests pageNumber + 1 to fetch older messages.
     */
    public int pageNumber = 1;
    public TextView tvUnreadCount;
    public int unreadCount = 0;
    /**
     * List position of the first unread message from the last load; it is -1 before any load, and
     * the banner and scroll checks only act on values above 0.
     */
    public int unreadIndex = -1;

    public ListView listView;
    public LinearLayout headLayout;
    public ConversationAdapter conversationAdapter;

    public ConversationConfig config;
    public boolean hasPrePage;//如果有上一页的数据
    /**
     * Tells the load listener how to position the list for the next data delivery; the action that
     * triggers a load sets it, and it is reset to LOADINGMODE_UNKNOWN once applied.
     */
    @LoadingMode
    public int loadingMode = LOADINGMODE_FIRSTTIME;

    public Console console;

    public ZLInputView inputView;
    public UserActionListener userActionListener;

    public BaseToolbar mBaseToolbar;
    public LinearLayout mRoot;

    // 插入语音设备相关功能
    public PlayVoice playVoice;//播放音频
    public SensorManager mSensorManager;//听筒播放功能
    public Sensor mProximiny;//听筒播放功能

    /**
     * Looks the session up by id and launches directly, without the notice-type redirect that the
     * other launchers perform.
     */
    public static void actionActivity(Context context, String sessionId, boolean backToMain) {
        ConversationConfig config = new ConversationConfig();
        config.messageSession = TaltevoApp.getUserMessageApp().getMessageSession(sessionId);
        config.back2main = backToMain;
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(config));
        context.startActivity(intent);
    }

    /**
     * Convenience overloads that fill the remaining arguments with defaults: no title,
     * back-to-main enabled, no intent flags and no real name.
     */
    public static void actionConversation(Context context, int type, long id) {
        actionConversation(context, type, id, null, true, 0, null);
    }

    public static void actionConversation(Context context, String realName, int type, long id) {
        actionConversation(context, type, id, null, true, 0, realName);
    }

    public static void actionConversation(Context context, int type, long id, boolean backToMain) {
        actionConversation(context, type, id, null, backToMain, 0, null);
    }

    public static void actionConversation(Context context, int type, long id, String title) {
        actionConversation(context, type, id, title, true, 0, null);
    }

    public static void actionConversation(Context context, int type, long id, int intentFlag) {
        actionConversation(context, type, id, null, true, intentFlag, null);
    }

    /**
     * Resolves the session, checks whether its assist info marks it as a notice session, and then
     * either opens NoticeListActivity or launches this screen with a JSON config.
     */
    public static void actionConversation(Context context, int type, long id, String title, boolean backToMain, int intentFlag, String realName) {

        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();

        MessageSession messageSession = null;
        String prefix = "";
        // Only type 2 (group session) and type 5 (user-to-user session) are recognised, and each
        // also picks the key prefix used to look up the session's assist info; any other type
        // leaves the session null.
        switch (type){
            case 2:{
                messageSession = messageSessionManager.getGroupSession(id, null);
                prefix = "group/message/type/";
            }
            break;
            case 5:{
                messageSession = messageSessionManager.getUserToUserSession(id, null);
                prefix = "user/message/type/";
            }
            break;
            default:{
            }
            break;
        }

        // Unknown types, or a session the manager does not return, end here with a toast and no
        // navigation.
        if(messageSession == null){
            ELog.w(TAG, "actionConversation type="+type+", id="+id);
            ToastManager.showToastShort(context, R.string.conversation_invalid_params);
            return;
        }

        String assistKey = messageSession.getSessionAssistInfoKey(LocalPreferences.getUid(context));

        // The assist value is read under the prefix plus the session-specific key; for example, a
        // group session looks up "group/message/type/" followed by the key returned for the
        // current uid.
        String assistValue = TaltevoApp.getUserMessageApp().getAssistInfoProvider().getInfoValue(messageSession.getSessionIdentifier(), prefix + assistKey);
        if(!Utils.isNullString(assistValue)) {
            if (assistValue.equals(UserMessageType.NOTICE.getCode())) {
                // 跳入到通知类的页面
                NoticeListActivity.actionActivity(context, messageSession.getSessionIdentifier(), messageSession.getSessionPeerMemberId(LocalPreferences.getUid(context)), type, null);
                return;
            }
        }

        ConversationConfig config = new ConversationConfig();
        config.messageSession = messageSession;
        config.back2main = backToMain;
        config.title = title;
        config.realName = realName;
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(config));
        // A flag of 0 means none, so the intent keeps its default flags.
        if (intentFlag != 0) {
            intent.setFlags(intentFlag);
        }
        context.startActivity(intent);
    }

    /**
     * Launcher driven by up to two participant channels. A channel is added only when its type is
     * non-empty and its id is positive, and a temporary MessageSession built from them is used to
     * classify the session type.
     */
    public static void actionActivity(Context context, String firstParticipantType, long firstParticipantId, String secondParticipantType, long secondParticipantId, long peerMemberId, Long contextId) {
        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();

        List<MessageChannel> participants = new ArrayList<>();
        if(!Utils.isNullString(firstParticipantType) && firstParticipantId>0)
            participants.add(new MessageChannel(firstParticipantType, String.valueOf(firstParticipantId)));
        if(!Utils.isNullString(secondParticipantType) && secondParticipantId>0)
            participants.add(new MessageChannel(secondParticipantType, String.valueOf(secondParticipantId)));

        MessageSession temp = new MessageSession();
        temp.setParticipants(participants);
        MessageSessionType type = temp.getSessionType();

        MessageSession messageSession;
        int conversationType;
        String prefix = "";
        // A null contextId stays null, so the manager looks up the session without a context.
        String contextIdText = contextId == null ? null : String.valueOf(contextId);
        // Each branch picks the manager lookup, the assist-info prefix and the conversation type
        // number passed on to the notice screen; unrecognised types keep the temporary session
        // with an empty prefix.
        switch (type){
            case GROUP_SESSION:{
                ELog.e(TAG, "sessionType:GROUP_SESSION");
                messageSession = messageSessionManager.getGroupSession(firstParticipantId, contextIdText);
                prefix = "group/message/type/";
                conversationType = 6;
            }break;
            case U2G_SESSION:{
                ELog.e(TAG, "sessionType:U2G_SESSION");
                messageSession = messageSessionManager.getUserToGroupSession(LocalPreferences.getUid(context), firstParticipantId, contextIdText);
                prefix = "group/message/type/";
                conversationType = 2;
            }break;
            case U2U_SESSION:{
                ELog.e(TAG, "sessionType:U2U_SESSION");
                // peerMemberId 为 0 时使用第一个参与者的 id
                messageSession = messageSessionManager.getUserToUserSession(peerMemberId == 0 ? firstParticipantId:peerMemberId, contextIdText);
                prefix = "user/message/type/";
                conversationType = 5;
            }break;
            case U2U_CONTEXT_SESSION:{
                ELog.e(TAG, "sessionType:U2U_CONTEXT_SESSION");
                // Unlike U2U_SESSION, this branch uses peerMemberId as given, even when it is 0.
                messageSession = messageSessionManager.getUserToUserSession(peerMemberId, contextIdText);
                prefix = "user/message/type/";
                conversationType = 5;
            }break;
            default:{
                messageSession = temp;
                prefix = "";
                conversationType = 5;
            }break;
        }

        String assistKey = messageSession.getSessionAssistInfoKey(LocalPreferences.getUid(context));

        String assistValue = TaltevoApp.getUserMessageApp().getAssistInfoProvider().getInfoValue(messageSession.getSessionIdentifier(), prefix + assistKey);
        if(!Utils.isNullString(assistValue)) {
            if (assistValue.equals(UserMessageType.NOTICE.getCode())) {
                // 跳入到通知类的页面
                NoticeListActivity.actionActivity(context, messageSession.getSessionIdentifier(), messageSession.getSessionPeerMemberId(LocalPreferences.getUid(context)), conversationType, contextId);
                return;
            }
        }

        ConversationConfig config = new ConversationConfig();
        config.messageSession = messageSession;
        // Sessions opened through this launcher never return to the main screen on back.
        config.back2main = false;

        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(config));
        context.startActivity(intent);
    }

    /**
     * Router entry for "conversation/open". It reads type, id, title, back2main and intentFlag
     * from the bundle and forwards them with no real name; keys that are missing come back from
     * Bundle as 0, false or null.
     */
    @Router(value = "conversation/open", intParams = {"type", "intentFlag"}, longParams = "id", booleanParams = "back2main")
    public static void conversation(Context context, Bundle bundle) {
        int type = bundle.getInt("type");
        long id = bundle.getLong("id");
        String title = bundle.getString("title");
        boolean back2main = bundle.getBoolean("back2main");
        int intentFlag = bundle.getInt("intentFlag");
        actionConversation(context, type, id, title, back2main, intentFlag, null);
    }

    /**
     * Supports two intent shapes: a JSON config under KEY_CONFIG, or a bare session id plus a
     * back-to-main flag that defaults to true when absent.
     */
    private ConversationConfig getConfig() {
        ConversationConfig config;
        String json = getIntent().getStringExtra(KEY_CONFIG);
        if (null == json) {
            config = new ConversationConfig();
            String sessionId = getIntent().getStringExtra(KEY_SESSION_ID);
            if (null != sessionId) {
                config.messageSession = TaltevoApp.getUserMessageApp().getMessageSession(sessionId);
            }
            config.back2main = getIntent().getBooleanExtra(KEY_BACK_TO_MAIN, true);
        } else {
            config = ConversationConfig.fromJson(json);
        }
        return config;
    }

    /**
     * The setup order matters. The config is completed before validation, and the Console and
     * adapter exist before initView attaches the adapter to the list. The load listener is
     * registered before loadBestPage so the first page reaches the adapter.
     */
    private void init() {
        config = getConfig();
        initConversationConfig(config);

        if (!ConversationConfig.isValid(config)) {
            ToastManager.showToastShort(this, R.string.conversation_invalid);
            finish();
        }

        if (null == config) {
            return;
        }

        playVoice = TaltevoApp.getPlayVoice();

        console = new Console(this, config);
        conversationAdapter = new ConversationAdapter(console);
        console.getMessagePackageProvider().setOnDataLoadedListener(onDataLoadedListener);

        // Captured once, before the messages are marked read below, so the banner can still report
        // how many were new.
        unreadCount = console.getConversation().getUnreadCount();

        //注册传感器监听系统自带的接近传感器。
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
       // The proximity sensor is only looked up here; listening starts in onResume and stops in
       // onPause.
       mProximiny = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        initView();
        console.getConversation().setAllMessage2Read();
        console.getMessagePackageProvider().loadBestPage();
    }

    /**
     * Fills defaults for config fields that arrived null. It forces read-only mode for group
     * sessions whose cached group is missing, has no privacy flag, or is public. A config without
     * a session is left untouched.
     */
    private void initConversationConfig(ConversationConfig config) {
        if (null == config || null == config.messageSession) {
            return;
        }

        if (null == config.selection) {
            // The default query restricts the message store to this session's identifier.
            config.selection = "session_identifier='" + config.messageSession.getSessionIdentifier() + "'";
        }

        if (null == config.sortOrder) {
            // The row id breaks ties between messages that share a store sequence.
            config.sortOrder = "store_sequence ASC, _id ASC ";
        }

        if (null == config.readOnly) {
            config.readOnly = false;
        }

        if (null == config.back2main) {
            config.back2main = true;
        }

        // Only the first participant is inspected, and its channel token is parsed as a numeric
        // group id for the cache lookup.
        if (config.messageSession != null
                   && config.messageSession.getParticipants() != null
                   && config.messageSession.getParticipants().get(0) != null
                   && config.messageSession.getParticipants().get(0).getChannelType().equals(ChannelType.GROUP.getCode())) {
            GroupDTO group = GroupCacheSupport.getByGroupId(this, Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken()));
            if ((group == null) || (group.getPrivateFlag() == null) || (group.getPrivateFlag().byteValue() == GroupPrivacy.PUBLIC.getCode())) {
                config.readOnly = true;
            }
        }
    }

    /**
     * With back2main, the main screen is brought forward before super finishes this one, clearing
     * any activities above an existing instance, so back lands on the main screen.
     */
    @Override
    public void onBackPressed() {
        if (config.back2main) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * Bridges the message provider to the UI. Both callbacks post their view work through
     * runOnUiThread, so the provider may call them from another thread.
     */
    public MessagePackageProvider.OnDataLoadedListener onDataLoadedListener = new MessagePackageProvider.OnDataLoadedListener() {

        @Override
        public void onAssistInfoChanged() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    conversationAdapter.notifyDataSetChanged();
                    invalidateOptionsMenu();

                    if (null != inputView) {
                        inputView.setVisibility(console.inputSupport() ? View.VISIBLE : View.GONE);
                        if (!console.inputSupport()) {
                            hideSoftInputFromWindow();
                        }
                    } else {
                        if (console.inputSupport()) {
                            initInputView();
                        }
                    }
                    showWaterMark();
                }
            });
        }

        @Override
        public void onDataLoad(int total, int index, final MessagePackage[] messages,
                               final int unreadIndex, final List<ConversationMessage> imageMessages) {
            // Paging state is recorded on the calling thread before the UI post. For example,
            // total 3 and index 1 give hasPrePage true and pageNumber 1, so the next pull at the
            // top requests page 2.
            hasPrePage = total > index;
            pageNumber = index;
            ConversationActivity.this.unreadIndex = unreadIndex;

            ConversationActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // The banner appears only for at least 10 unread messages with a known
                    // position. For example, 12 unread at index 5 shows "12条新消息", while 9 unread
                    // hides it.
                    if (unreadCount >= 10 && unreadIndex > 0) {
                        tvUnreadCount.setVisibility(View.VISIBLE);
                        tvUnreadCount.setText(unreadCount + "条新消息");
                    } else {
                        tvUnreadCount.setVisibility(View.GONE);
                    }

                    conversationAdapter.setImageMessages(imageMessages);
                    switch (loadingMode) {
                        case LOADINGMODE_PREVIOUS:
                            // Keeps the same message in view after older ones are prepended. With
                            // 20 items before (lastPosition 19) and 40 after, the selection goes
                            // to 21. Because the header view sits at position 0, that is adapter
                            // item 20, the message that was first before the load.
                            int lastPosition = conversationAdapter.getCount() - 1;
                            conversationAdapter.setMessagePackageList(messages);
                            listView.setSelection(conversationAdapter.getCount() - lastPosition);
                            break;
                        case LOADINGMODE_END:
                            conversationAdapter.setMessagePackageList(messages);
                            // Position count is the last message, because the header view occupies
                            // position 0.
                            listView.setSelection(conversationAdapter.getCount());// jump to bottom
                            break;
                        case LOADINGMODE_FIRSTTIME:
                            conversationAdapter.setMessagePackageList(messages);
                            listView.setSelection(conversationAdapter.getCount());// jump to bottom
                            break;
                        default:
                            conversationAdapter.setMessagePackageList(messages);
                            break;
                    }
                    // The loading header shown by the scroll listener is hidden again. The mode is
                    // reset so that later deliveries, such as incoming messages, do not move the
                    // selection.
                    headLayout.setVisibility(View.GONE);
                    loadingMode = LOADINGMODE_UNKNOWN;
                }
            });
        }
    };

    /**
     * Builds the toolbar, list, unread banner, title and input bar; it needs the config and
     * console from init and the layout set in onCreate.
     */
    private void initView() {
        mRoot = (LinearLayout) findViewById(R.id.sms_thread_main_layout);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(mRoot);
        mBaseToolbar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);

        // note head
        View headView = LayoutInflater.from(this).inflate(R.layout.conversation_list_note_head, null);
        headLayout = (LinearLayout) headView.findViewById(R.id.conversation_note_head);

        listView = (ListView) findViewById(R.id.conversation_family_list_view);
        userActionListener = new UserActionListener();
        listView.setOnTouchListener(userActionListener);
        listView.setOnScrollListener(userActionListener);
        listView.addHeaderView(headView);
        listView.setAdapter(conversationAdapter);

        headLayout.setVisibility(View.GONE);

        // unread message
        tvUnreadCount = (TextView) findViewById(R.id.tv_unread_count);
        // Tapping the banner clears the unread count and jumps to the position of the first unread
        // message.
        tvUnreadCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                unreadCount = 0;
                tvUnreadCount.setVisibility(View.GONE);
                listView.setSelection(unreadIndex);
            }
        });

        /** titleBar **/
        String title = config.title;
        // An explicit config title wins; otherwise the conversation supplies one. When a real name
        // is present, it follows the title inside full-width parentheses.
        if(null == title) {
            title = console.getConversation().getTitle(true);
        }
        if(Utils.isNullString(config.realName))
            mBaseToolbar.setTitle(title);
        else
            mBaseToolbar.setTitle(title + "（" + config.realName + "）");

        if (console.inputSupport()) {
            initInputView();
            // The hint and the saved draft are applied on the first pre-draw, once the input view
            // is attached. The listener removes itself, so the draft is restored only once.
            inputView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    inputView.setEditHintText(getString(R.string.toast_input_null_content));
                    inputView.getViewTreeObserver().removeOnPreDrawListener(this);
                    //获取编辑草稿框
                    ConversationDraft conversationDraft = ConversationEditCache.getEditTextCache(ConversationActivity.this, config.messageSession.getSessionIdentifier());
                    if(null != conversationDraft)
                        inputView.setTextContent(conversationDraft.getText());
                    return true;
                }
            });
        }

        showWaterMark();
    }

    /**
     * Builds a watermark only for private enterprise groups. The current user's organization info
     * is read from the session's assist info as JSON, converted to a SceneContactV2DTO and turned
     * into text. Any missing piece leaves the text empty. It is called from initView and again
     * whenever assist info changes.
     */
    private void showWaterMark(){
        // 如果是企业群，要使用水印
        String waterMarkText = "";
        if (config.messageSession != null
            && config.messageSession.getParticipants() != null
            && config.messageSession.getParticipants().get(0) != null
            && config.messageSession.getParticipants().get(0).getChannelType().equals(ChannelType.GROUP.getCode())) {
            GroupDTO group = GroupCacheSupport.getByGroupId(this, Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken()));
            if ((group != null) && (group.getPrivateFlag() != null) && (group.getPrivateFlag() == GroupPrivacy.PRIVATE.getCode())) {
                if ((group.getDiscriminator() != null) && (group.getDiscriminator().equals(GroupDiscriminator.ENTERPRISE.getCode()))) {
                    // 企业的群
                    String userInfo = TaltevoApp.getUserMessageApp().getAssistInfoProvider().getInfoValue(config.messageSession.getSessionIdentifier(), "group/organization/userinfo/" + LocalPreferences.getUid(this.getApplicationContext()));
                    if (!Utils.isNullString(userInfo)) {
                        SceneContactV2DTO userInfoDTO = GsonHelper.fromJson(userInfo, SceneContactV2DTO.class);
                        waterMarkText = ContactHelper.parseWaterMarkText(userInfoDTO);
                    }
                }
            }
        }

        // Nothing is drawn before the list exists or when no text was built.
        if ((listView != null) && (!Utils.isNullString(waterMarkText))) {
            ContactHelper.setWaterMarkText(waterMarkText, listView,
                getResources().getColor(android.R.color.transparent),
                getResources().getColor(R.color.sdk_color_124));
        }
    }

    /**
     * Creates the input bar as an anonymous subclass that routes sends into the conversation. It
     * adds the bar to the conversation container and registers the @-mention listener, and it is
     * only reached when console.inputSupport() is true.
     */
    private void initInputView() {
        inputView = new ZLInputView(this) {

            @Override
            public void sendRecord(String audioPath, int audioLength) {
                // Each send sets LOADINGMODE_END, so the reload that follows scrolls to the newest
                // message.
                loadingMode = LOADINGMODE_END;
                console.getConversation().sendAudio(audioPath, audioLength);
            }

            @Override
            public void sendText() {
                // Empty input only shows a toast. The field is cleared before sending, so a second
                // tap finds it empty, and the saved draft is dropped afterwards.
                String textConten = mEtContent.getText().toString();
                if (Utils.isNullString(textConten)) {
                    ToastManager.showToastShort(getApplicationContext(), R.string.toast_input_null_content);
                    return;
                }
                // 发送完文字后，将输入框中的东西给清除
                mEtContent.setText("");
                inputView.setInputFlag(2);

                loadingMode = LOADINGMODE_END;
                console.getConversation().sendText(textConten);

                //删除编辑缓存
                ConversationEditCache.update(ConversationActivity.this, config.messageSession.getSessionIdentifier(), null);
            }
        };
        inputView.init(this, listView, playVoice, false, false, true);
        ((ViewGroup) findViewById(R.id.conversation_container)).addView(inputView);
        console.getConversation().setOnOperationListener(onOperationListener);
    }

    public Conversation.OnOperationListener onOperationListener = new Conversation.OnOperationListener() {
        @Override
        public void onApplyUser(long memberId, String messagerName) {
            if (null == inputView) {
                return;
            }
            inputView.setTextContent(inputView.getTextContent() + "@" + messagerName + " ");
            inputView.setFocus();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        console.createMenu(getMenuInflater(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        console.onMenuSelected(item);
        return true;
    }

    /**
     * Pausing stops the proximity listener, saves the current text as this session's draft, and
     * refreshes the session snapshot.
     */
    @Override
    public void onPause() {
        //取消监听
        mSensorManager.unregisterListener(this);
        // 在切入后台后，将当前的输入框中的内容进行本地的保存
        if(inputView != null)
            ConversationEditCache.update(this, config.messageSession.getSessionIdentifier(),
                    inputView.getTextContent());
        ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新注册监听
        mSensorManager.registerListener(this, mProximiny, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * onStart marks this session active, and onStop marks all messages read and clears the active
     * session, so the pair brackets the time the screen is visible.
     */
    @Override
    public void onStop() {
        console.getConversation().setAllMessage2Read();
        //更新消息
        TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        //更新消息
        TaltevoApp.getUserMessageApp().setActiveMessageSession(config.messageSession);
        ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
    }

    /**
     * Each part is null-checked because init returns early, before creating them, when the config
     * is null.
     */
    @Override
    public void onDestroy() {
        if(null != console) console.destroy();

        if (playVoice != null) playVoice.quit();

        if(null != conversationAdapter) conversationAdapter.destroy();

        super.onDestroy();
    }

    //添加音量键控制播放音量
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key returns true here. Back finishes directly, without the back2main handling in
        // onBackPressed, and the volume keys adjust playback volume through PlayVoice.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (playVoice != null)
                    playVoice.raiseVolume();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (playVoice != null)
                    playVoice.lowerVolume();
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * 接收传感器数据
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The reading is passed along with the sensor so PlayVoice can choose its audio mode;
        // values[0] is the distance reported by the proximity sensor.
        if (playVoice != null)
            playVoice.setAudioMode(mProximiny, event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * A source-retained IntDef: it only lets lint check assignments to loadingMode and has no
     * effect at run time.
     */
    @IntDef({LOADINGMODE_UNKNOWN, LOADINGMODE_FIRSTTIME, LOADINGMODE_PREVIOUS, LOADINGMODE_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingMode {
    }
    public static final int LOADINGMODE_UNKNOWN = -1;
    public static final int LOADINGMODE_FIRSTTIME = 0;
    public static final int LOADINGMODE_PREVIOUS = 1;
    public static final int LOADINGMODE_END = 2;

    /**
     * Handles touch and scroll on the message list: a touch collapses the input panels, and
     * reaching the top loads older pages.
     */
    public class UserActionListener implements View.OnTouchListener, AbsListView.OnScrollListener {
        private UserActionListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false so the list still receives the touch and can scroll.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (null != inputView) {
                        inputView.isShowOthers(false);
                        inputView.isShowSmileyPicker(false);
                        inputView.inputRevert();
                        if (SmileyUtils.isKeyBoardShow(ConversationActivity.this)) {
                            SmileyUtils.hideSoftInput(ConversationActivity.this, inputView.mEtContent);
                        }
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // Runs only when scrolling stops at the header and more pages exist. The
                    // loading header is shown and the mode is set before the next page is
                    // requested, so onDataLoad keeps the reading position.
                    if ((listView.getFirstVisiblePosition() == 0) && hasPrePage) {
                        headLayout.setVisibility(View.VISIBLE);
                        loadingMode = LOADINGMODE_PREVIOUS;
                        console.getMessagePackageProvider().setActivePage(pageNumber + 1);
                    }
                    // Scrolling to the first unread message dismisses the banner the same way a
                    // tap does.
                    if(listView.getFirstVisiblePosition() == unreadIndex
                            && unreadIndex >0){
                        unreadCount = 0;
                        tvUnreadCount.setVisibility(View.GONE);
                    }
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;

            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
    }

    /**
     * When PermissionUtils reports the result as handled, processing stops here; otherwise the
     * superclass receives it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
       if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
           return;
       }
       super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    /**
     * Volume keys are tied to the music stream, and init runs after setContentView because
     * initView looks up views from that layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_conversation);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and the console gets the first chance to
        // consume a result before the image request codes below.
        if (resultCode != RESULT_OK){
            return;
        }

        if(console.onActivityResult(requestCode, resultCode, data))
            return;

        switch (requestCode) {
            case 1001: {//相机图片返回
                String captureImagePath = inputView.mConversationAttachView.getCameraPicturePath();
                loadingMode = LOADINGMODE_END;
                console.getConversation().sendImage(captureImagePath);
            }
            break;
            case 1002: {//本地图片返回
                if (null == data) {
                    return;
                }

                // Images arrive as a parcelable list under "files". Each non-null entry is sent
                // separately by its urlPath, all under LOADINGMODE_END.
                ArrayList<Image> images = data.getParcelableArrayListExtra("files");

                loadingMode = LOADINGMODE_END;
                for (int i = 0; i < images.size(); i++) {
                    if(null != images.get(i))
                        console.getConversation().sendImage(images.get(i).urlPath);
                }
            }
            break;
        }
    }

    /**
     * Title updates are handled on the main thread. An empty title, or a toolbar that is not yet
     * built, is ignored, and the real-name suffix is applied as in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateConversationTitleEvent(UpdateConversationTitleEvent event) {
        if (null == event || Utils.isNullString(event.title)) {
            return;
        }
        if (null == mBaseToolbar) {
            return;
        }

        if(Utils.isNullString(config.realName))
            mBaseToolbar.setTitle(event.title);
        else
            mBaseToolbar.setTitle(event.title + "（" + config.realName + "）");
    }

    /**
     * A new intent restarts the screen: this instance finishes and a fresh one starts with the new
     * intent, so init reads its config from scratch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }
}
