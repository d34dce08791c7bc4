/*
 * A started, unbound service that keeps a WebSocket push connection open only while it is needed.
 * Screen on/off broadcasts, local BROADCAST_ACTION broadcasts and start commands all feed
 * handleAction. That method updates the interactive flags and keepTime, then checkControlState
 * starts the listener and resetTiming schedules or cancels the MSG_STOP_CONNECT message that stops
 * it. On connecting, the service sends a handshake and runs in the foreground. A "notify" frame
 * starts paged message fetches that follow the returned anchors; after the last page, one
 * notification is posted.
 */
package com.taltevo.android.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.sdk.message.push.websocket.AccessPointChecker;
import com.taltevo.android.sdk.message.push.websocket.HandShakeMessage;
import com.taltevo.android.sdk.message.push.websocket.TlsCompat;
import com.taltevo.android.sdk.message.push.websocket.WebSocketClient;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.pusher.RecentMessageCommand;
import com.taltevo.rest.pusher.RecentMessagesRestResponse;
import com.taltevo.rest.rpc.PduFrame;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushService extends Service {

    /**
     * Intent参数
     */
    public static final String ACTION_TYPE = "action_type";


    /**
     * Passed as a Serializable extra under ACTION_TYPE. A missing value is treated as kick.
     */
    public enum ActionType {
        appInteractive, appInactive, kick, alarm, deviceInteractive, deviceInactive
    }

    /**
     * The only message the handler acts on. Removing it cancels a pending disconnect.
     */
    public static final int MSG_STOP_CONNECT = 1;
    //客户端和无活动状态持续的时间
    public static final long KEEP_TIME_DEFAULT = 60 * 1000;
    //前台切到后台超时时间：10分钟
    public static final long KEEP_TIME_FOREGROUND_TO_BACKGROUND = 10 * 60 * 1000;
    //每次通过alarm激活的持续时间
    public static final long KEEP_TIME_ACTIVE_BY_ALARM = 60 * 1000;

    /**
     * 5 minutes, or 300000 ms. It is both the period of the wake-up alarm and the minimum gap
     * between access-point checks.
     */
    public static final long ALARM_INTERVAL = 5 * 60 * 1000;

    /**
     * Local broadcasts with this action carry an ActionType extra.
     */
    public static final String BROADCAST_ACTION = "com.taltevo.pushserver.action";

    public static final String TAG = PushService.class.getSimpleName();

    /**
     * The stop message runs on the thread that created the service. It may arrive at once or after
     * a keepTime delay, depending on resetTiming.
     */
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_STOP_CONNECT:
                    ELog.d(3, TAG, "push stop, ......................... ");
                    client.stopListener();
                    break;
            }
        }
    };

    /**
     * Screen broadcasts map to the device cases. Any other intent, meaning the local broadcasts,
     * takes its ActionType from the extra, with kick as the default.
     */
    public BroadcastReceiver innerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ELog.d(3, TAG, "=================================================== onReceive " + intent);
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                handleAction(ActionType.deviceInteractive);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                handleAction(ActionType.deviceInactive);
            } else {
                ActionType actionType = (ActionType) intent.getSerializableExtra(ACTION_TYPE);
                handleAction(actionType == null ? ActionType.kick : actionType);
            }
        }
    };

    public WebSocketClient client;

    public boolean isAppInteractive;
    public boolean isDeviceInteractive;

    /**
     * Milliseconds to wait before disconnecting while both the app and the screen are inactive. It
     * is -1 while the app is interactive, where resetTiming stops at once and never reads it.
     */
    public long keepTime;

    public WebSocketClient.ClientListener clientListener = new WebSocketClient.ClientListener() {

        // Candidate message for one fetch cycle. The first page that yields a filtered message
        // sets it, and later pages only fill it if it is still null.
        public DeviceMessage mLatestMessage;

        @Override
        public void onConnecting(int currentAttempt) {
            ELog.d(3, TAG, "onConnecting, currentAttempt = " + currentAttempt + ".........................");
        }

        @Override
        public void onConnected() {
            ELog.d(3, TAG, "onConnected \u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a");
            // A fresh connection restarts the disconnect timer, so it gets the full keepTime.
            resetTiming();
            sendHandshakeMsg();

            NotificationCompat.Builder builder = new NotificationCompat.Builder(PushService.this);
            Intent notificationIntent = new Intent(PushService.this, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent intent = PendingIntent.getActivity(PushService.this, 0, notificationIntent, 0);
            builder.setContentIntent(intent)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getText(R.string.flavor_app_name)+ "正在运行")
                    .setContentText("该服务用于及时推送消息提醒")
                    .setWhen(System.currentTimeMillis());
            // Foreground id 999 carries a running-service notification that opens MainActivity
            // when tapped.
            startForeground(999, builder.build());
        }

        @Override
        public void onDisconnected() {
            ELog.d(3, TAG, "******************************************** onDisconnected");
            // Leaves foreground state but keeps the running notification shown.
            stopForeground(false);
        }

        @Override
        public void onMessage(String text) {
            ELog.e(3, TAG, "onMessage:"+text);
            try {
                if(Utils.isNullString(text) == false) {
                    // 如果是普通消息
                    String regex = "[{]\"name\":\".*?\",\"payload\":\".*?\"[}]";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(text);
                    if (matcher.find()) {
                        PduFrame pduFrame = PduFrame.fromJson(text);

                        //如果是默认的心跳消息则不做通知
                        if ("heartbeat".equalsIgnoreCase(pduFrame.getName())) {
                            return;
                        }

                        resetTiming();
                        if("notify".equalsIgnoreCase(pduFrame.getName())){
                            // A fetch from the newest page starts a new cycle: no candidate of an
                            // earlier, unfinished one is kept.
                            mLatestMessage = null;
                            PushService.this.fetchMessage(null);
                        }
                    }
                    // 请求普通消息结果出来之后
                    else {
                        // Response to a REQUEST sent by fetchMessage.
                        RecentMessagesRestResponse responseMessages = GsonHelper.fromJson(text, RecentMessagesRestResponse.class);
                        if (responseMessages != null) {
                            if (responseMessages.getResponse() != null) {
                                List<DeviceMessage> msgList = responseMessages.getResponse().getMessages();
                                if (msgList != null && msgList.size() > 0) {

                                    DeviceMessage filtered = PushNotification.getInstance(getBaseContext()).filterMsg(msgList);
                                    if (mLatestMessage == null) {
                                        mLatestMessage = filtered;
                                    }

                                    // A non-null anchor means more pages remain, so another page
                                    // is requested and the notification waits. For example, page 1
                                    // with anchor 100 and message m1 sets the candidate to m1 and
                                    // fetches from 100; page 2 with no anchor and message m2 keeps
                                    // m1 and posts it.
                                    Long anchor = responseMessages.getResponse().getAnchor();
                                    if (anchor != null) {
                                        PushService.this.fetchMessage(anchor);
                                        return;
                                    }
                                }
                                // Also reached for an empty page. A null candidate makes
                                // sendNotificationV2 return without posting anything.
                                PushNotification.getInstance(getBaseContext()).sendNotificationV2(mLatestMessage);
                                mLatestMessage = null;
                            }
                        }
                    }
                }
            }catch(Throwable throwable){
                throwable.printStackTrace();
            }
        }
    };

    /**
     * Time of the last access-point check, used to throttle checks to one per ALARM_INTERVAL.
     */
    public long lastCheckTime;

    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // Seeds the screen state, because screen broadcasts only report later changes.
        isDeviceInteractive = powerManager.isScreenOn();
        // The client is created before the receivers are registered, because every delivered
        // action ends in calls on the client.
        initClient();
        registerReceiver();
        setUpAlarm();
    }

    private void initClient() {
        client = new WebSocketClient(this, PushService.class.getSimpleName());
        client.setClientListener(clientListener);
        client.setAccessPointProvider(new WebSocketClient.AccessPointProvider() {
            @Override
            public String onSuccess() {
                // The URL comes from the stored access points, passed through TlsCompat.degrade.
                return TlsCompat.degrade(1, MessagePreference.getAccessPoints(PushService.this));
            }

            @Override
            public void onError(String lastUrl) {
                // For example, an error 2 minutes after the last check is ignored. When offline,
                // the error is ignored without updating lastCheckTime, so the next error while
                // online can start a check.
                if(System.currentTimeMillis() - lastCheckTime < ALARM_INTERVAL){
                    return;
                }

                if (!TaltevoApp.getNetHelper().isConnected()) {
                    return;
                }

                lastCheckTime = System.currentTimeMillis();
                // The check runs on the app's thread pool, not on the thread that reported the
                // error.
                TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
                    @Override
                    public Void run(ThreadPool.JobContext jc) {
                        new AccessPointChecker(PushService.this).startCheck();
                        return null;
                    }
                });

            }
        });
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on/off broadcasts reach only receivers registered at runtime, as here.
        registerReceiver(innerReceiver, filter);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The same receiver also handles in-process broadcasts on BROADCAST_ACTION.
        localBroadcastManager.registerReceiver(innerReceiver, new IntentFilter(BROADCAST_ACTION));
    }

    private void setUpAlarm(){
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent("com.taltevo.android.alarm");
        PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Wakes the device first after 5 minutes and then every 5 minutes. FLAG_UPDATE_CURRENT
        // reuses the same PendingIntent, so a later onCreate replaces this alarm instead of adding
        // a second one.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ALARM_INTERVAL , ALARM_INTERVAL, pi);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Both registrations made in registerReceiver are undone.
        unregisterReceiver(innerReceiver);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(innerReceiver);

        ELog.d(3, TAG, "PushService destroy...");
        super.onDestroy();
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service; the current state is
        // kept as it is.
        if (intent == null) {
            return START_STICKY;
        }
        ActionType actionType = (ActionType) intent.getSerializableExtra(ACTION_TYPE);
        ELog.d(3, TAG, "onStartCommand " + intent + ", flags=" + flags + ", startId=" + startId + ", " + actionType);
        handleAction(actionType == null ? ActionType.kick : actionType);
        return START_STICKY;
    }

    private void handleAction(ActionType actionType) {
        ELog.d(3, TAG, "handleAction " + actionType);
        // Each action first cancels any pending stop and restores the 60-second default. Kick,
        // screen events, and alarm while the app is interactive keep that default.
        mainHandler.removeMessages(MSG_STOP_CONNECT);
        keepTime = KEEP_TIME_DEFAULT;
        switch (actionType) {
            case appInteractive:
                isAppInteractive = true;
                isDeviceInteractive = true;
                // -1 marks "no delayed stop" while the app is in the foreground.
                keepTime = -1;
                break;
            case appInactive:
                isAppInteractive = false;
                keepTime = KEEP_TIME_FOREGROUND_TO_BACKGROUND;
                break;
            case alarm:
                if(isAppInteractive == false){
                    keepTime = KEEP_TIME_ACTIVE_BY_ALARM;
                }
                break;
            case deviceInteractive:
                isDeviceInteractive = true;
                break;
            case deviceInactive:
                isDeviceInteractive = false;
                // Screen off also marks the app as inactive, so the next screen-on starts the
                // 60-second rules.
                isAppInteractive =false;
                break;
        }
        checkControlState();
    }

    private void logCurrentState() {
        String state = String.format("isLogon=%s, isAppInteractive=%s, isDeviceInteractive=%s, isConnected=%s, keepTime=%s",
                LocalPreferences.isLoggedIn(this), isAppInteractive, isDeviceInteractive, client.isConnected(), keepTime);
        ELog.e(3, TAG, state);
    }

    private void checkControlState() {
        // Without a network, the connection is stopped at once instead of being left to retry.
        if (!TaltevoApp.getNetHelper().isConnected()) {
            if (mainHandler != null) {
                mainHandler.removeMessages(MSG_STOP_CONNECT);
                mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
            }
            return;
        }

        // The listener is started only while the app is not interactive; when it is, resetTiming
        // stops it.
        if(isAppInteractive == false) {
            client.startListener();
        }

        resetTiming();
    }

    /**
     * The connection stops at once if the app is interactive, stays open while the screen is on,
     * and otherwise stops after keepTime. For example, appInactive with the screen off gives a
     * disconnect in 600 s, and alarm gives 60 s.
     */
    private void resetTiming() {
        logCurrentState();
        if(isAppInteractive){
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
        } else if (isDeviceInteractive) {
            // 屏幕亮着的时候不需要延时断开
            mainHandler.removeMessages(MSG_STOP_CONNECT);
        } else {
            ELog.e(TAG, "!!!!!!!! disconnect in " + keepTime / 1000);
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessageDelayed(MSG_STOP_CONNECT, keepTime);
        }
    }

    private void sendHandshakeMsg() {
        HandShakeMessage handshake = new HandShakeMessage();
        handshake.setDeviceId(LocalPreferences.getDeviceID(this));
        handshake.setDeviceType("Android");

        PduFrame frame = new PduFrame();
        frame.setVersion("1.0");
        // The handshake uses app id 0, and message requests use app id 1.
        frame.setAppId(0L);
        frame.setPayload(handshake);
        client.sendPduFrame(frame);
    }

    private void fetchMessage(Long anchor) {

        ELog.d(TAG, "fetchMessage appId = 1, anchor = " + anchor);
        RecentMessageCommand command = new RecentMessageCommand();
        // Pages hold up to 8 messages. A null anchor asks for the newest page; otherwise the
        // anchor returned by the previous page is sent.
        command.setCount(8);
        command.setAnchor(anchor);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        PduFrame frame = new PduFrame();
        frame.setVersion("1.0");
        frame.setAppId(1L);
        frame.setName("REQUEST");
        frame.setPayload(command);
        client.sendPduFrame(frame);
    }
}
