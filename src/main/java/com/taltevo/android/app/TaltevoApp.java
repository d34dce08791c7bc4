/*
 * Acts as the base module's application object. Its onCreate receives the host Application and a
 * BaseConfig, then sets up crash handling, the cache database, messaging, the thread pool, the map
 * SDK, Volley, the default EventBus, payment, push and statistics services, and optional beacon
 * monitoring. Once onCreate stores this object in mTaltevoApp, the static getters return it and
 * lazily build shared helpers under the class lock. An activity lifecycle callback counts started
 * activities and tells registered OnAppListener objects when the app moves between foreground and
 * background. onTerminate refreshes the launcher badge from unread counts and releases the cache
 * database helper.
 */
package com.taltevo.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.baidu.mapapi.SDKInitializer;
import com.taltevo.android.annotation.Module;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.cache.provider.CacheDBHelper;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.Controller;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.BaseLibEventBusIndex;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.message.MessageManager;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.sdk.message.core.ClientController;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.sdk.widget.CustomToast;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.statistics.StatisticsIntentService;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.CrashHandler;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.utils.OSUtils;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger;
import com.taltevo.android.volley.VolleyTrigger;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;
import org.greenrobot.eventbus.EventBus;

@Module("base")
public class TaltevoApp extends ModuleApplication implements BootstrapNotifier {
    public static final String TAG = "TaltevoApp";

    /**
     * Assigned in onCreate; until then getInstance constructs a separate object, which that
     * assignment later replaces.
     */
    public static TaltevoApp mTaltevoApp;
    /**
     * Not set during onCreate; created on first use by getClientController.
     */
    public ClientController clientController;

    public ThreadPool mThreadPool;
    public NetHelper mNetHelper;
    public PlayVoice mPlayVoice;

    /**
     * Number of activities started but not yet stopped; a move from 0 to 1 counts as entering the
     * foreground, and a drop back to 0 counts as leaving it.
     */
    public int activityCount = 0;

    /**
     * Written on every onActivityPaused; it is null until the first pause, and its referent can be
     * cleared once that activity is collected.
     */
    public WeakReference<Activity> mLastPausedActivity;

    /**
     * Used as a set: the keys are listeners and every value is null. Entries are strongly held and
     * stay until removeOnAppListener removes them.
     */
    public HashMap<OnAppListener, Void> mAppListener = new HashMap<>();
    /**
     * Weakly held listeners: the map drops an entry by itself once nothing else strongly
     * references that listener.
     */
    public WeakHashMap<OnAppListener, Void> mWeakAppListener = new WeakHashMap<>();

    /**
     * Double-checked creation under the class lock; after onCreate it returns the instance stored
     * there.
     */
    public static TaltevoApp getInstance() {
        if (null == mTaltevoApp) {
            synchronized (TaltevoApp.class) {
                if (null == mTaltevoApp) {
                    mTaltevoApp = new TaltevoApp();
                }
            }
        }
        return mTaltevoApp;
    }

    /**
     * Builds the ClientController from getContext() on first use; the second null check inside the
     * lock keeps racing threads from each creating one.
     */
    public static ClientController getClientController() {
        if (null == getInstance().clientController) {
            synchronized (TaltevoApp.class) {
                if (null == getInstance().clientController) {
                    getInstance().clientController = new ClientController(getContext());
                }
            }
        }
        return getInstance().clientController;
    }

    public static BaseConfig getBaseConfig() {
        return mBaseConfig;
    }

    /**
     * A null listener is ignored. Adding the same listener twice keeps a single entry, so it is
     * notified once per transition.
     */
    public static void addOnAppListener(OnAppListener listener) {
        if (null == listener) {
            return;
        }
        getInstance().mAppListener.put(listener, null);
    }

    /**
     * Affects only the strong map; listeners added through addOnWeakAppListener are not removed
     * here.
     */
    public static void removeOnAppListener(OnAppListener listener) {
        if (null == listener) {
            return;
        }
        getInstance().mAppListener.remove(listener);
    }

    /**
     * Handles null the same way as addOnAppListener. A listener placed in both maps is notified
     * twice per transition.
     */
    public static void addOnWeakAppListener(OnAppListener listener) {
        if (null == listener) {
            return;
        }
        getInstance().mWeakAppListener.put(listener, null);
    }

    /**
     * Returns the mContext field inherited from the base module class instead of the framework's
     * own lookup.
     */
    @Override
    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * Callers must check both the returned reference and its get() result for null.
     */
    public WeakReference<Activity> getLastPausedActivity() {
        return mLastPausedActivity;
    }

    /**
     * super.onCreate runs before any step here reads mContext or mBaseConfig.
     */
    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        super.onCreate(application, baseConfig);
        // From here on getInstance returns this object instead of constructing another, so the
        // static getters used during and after startup share its fields.
        mTaltevoApp = this;


        //配置全局异常捕获
        CrashHandler.getInstance().init(mContext);

        //初始化一些环境变量
        StaticUtils.init(mContext);

        // create db instance in UI thread
        CacheDBHelper.getInstance(mContext);

        //初始化信息收发
        MessageManager.init();

        mThreadPool = new ThreadPool();
        SDKInitializer.initialize(mContext);
        // Static setup that reads mBaseConfig. The EventBus builder below must run before any
        // EventBus.getDefault() call, because installDefaultEventBus throws once a default bus
        // exists; throwSubscriberException follows isDebug, so subscriber errors are rethrown only
        // in debug builds.
        initializeVolley();

        //初始化一些 EventBus
        EventBus.builder()
                .addIndex(new BaseLibEventBusIndex())
                .throwSubscriberException(mBaseConfig.isDebug())
                .installDefaultEventBus();

        // Begins foreground/background tracking; an activity started before this registration
        // would not be counted.
        registerActivityLifecycleCallbacks();

        // 启动后台更新用户信息的服务。
        GetUserInfoService.startService(mContext);

        // Payment setup takes realm, pay style, pay record and application id from BaseConfig and
        // the pay server base from StaticUtils, and its debug output follows the build's debug
        // flag.
        ZlPayManager.getInstance()
                .init(mBaseConfig.getRealm(), StaticUtils.getPayServerBase(), mBaseConfig.getZlPayStyle(), mBaseConfig.getZlPayRecord(), mBaseConfig.getApplicationId())
                .setDebuggable(mBaseConfig.isDebug());

        //崩溃监控初始化
        CrashMonitorManager.init(mContext);

        //蓝牙广播Beacon初始化
        if (mBaseConfig.isSupportBeacon()) {
            // Runs only when BaseConfig enables beacon support.
            initBeaconManager();
        }

        Stash.init(mContext);

        //初始化X5内核
        try {
            // Any exception from X5 setup is caught and ignored, so the push and statistics
            // startup after it still runs.
            QbSdk.initX5Environment(mContext, null);
        } catch (Exception e) {

        }

        //推送的管理
        ZlPushManager.init();

        //启动统计服务
        StatisticsIntentService.startService(getContext(), 0);
    }

    @Override
    public void onTerminate() {

        // Starts the badge update on its own thread before the cache database helper is destroyed
        // and the framework teardown runs.
        showUnreadMsgBadge();

        CacheDBHelper.destroyInstance();
        super.onTerminate();
    }

    /**
     * Does nothing when the launcher reports no badge support. Otherwise it reads counts on a new
     * thread. When logged in, it shows the unread count that excludes muted notices if that count
     * is non-zero, else the total unread count, and removes the badge when both are zero. For
     * example, total 5 with 3 unmuted shows 3, and total 5 with 0 unmuted shows 5. When logged
     * out, the badge is always removed.
     */
    public void showUnreadMsgBadge() {
        if (ShortcutBadger.isBadgeCounterSupported(getContext())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (LocalPreferences.isLoggedIn(getContext())) {
                        int badgeCount = getUserMessageApp().getUnreadCount();
                        int realCount = getUserMessageApp().getUnreadCountWithoutMuteNotice();
                        if (realCount == 0) {
                            if (badgeCount == 0) {
                                ShortcutBadger.removeCount(getContext());
                            } else {
                                ShortcutBadger.applyCount(getContext(), badgeCount);
                            }
                        } else {
                            ShortcutBadger.applyCount(getContext(), realCount);
                        }
                    } else {
                        ShortcutBadger.removeCount(getContext());
                    }
                }
            }).start();
        }
    }

    /**
     * Returns null if called before onCreate has set mThreadPool on the stored instance.
     */
    public static ThreadPool getThreadPool() {
        return getInstance().mThreadPool;
    }

    /**
     * Resumes a NetStateHelper and passes it to VolleyTrigger with the server base, config prefix
     * and cache directory, then sets the user agent, device id and log path. Because it is static
     * and reads mBaseConfig, it needs the base config to exist first.
     */
    public static void initializeVolley() {
        NetStateHelper stateHelper = new NetStateHelper(getContext());
        stateHelper.resume();

        VolleyTrigger.initialize(getContext(), StaticUtils.getServerBase(), mBaseConfig.getPrefix(), CacheUtil.generateCacheDir(getContext()), stateHelper);
        VolleyTrigger.setUserAgent(StaticUtils.getUserAgent());
        VolleyTrigger.setDeviceId(StaticUtils.getIMEI());
        VolleyTrigger.setLogWriteOutPath(Controller.OUT_PATH_BASE_LOG);

        // Network logging is on only when general logging is loggable and network logging is also
        // enabled; in every other case it is forced off.
        if (ELog.isLoggable()) {
            VolleyTrigger.setDebuggable(ELog.isNetworkLoggable());
        } else {
            VolleyTrigger.setDebuggable(false);
        }

    }

    private void registerActivityLifecycleCallbacks() {

        // Registers on the host Application passed to the module, not on this object.
        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrements first, so the final stop brings the count to zero. A newly shown
                // activity starts before the previous one stops, so switching screens goes 1→2→1
                // and fires nothing; only stopping the last visible activity reaches 0.
                activityCount--;
                if (activityCount == 0) {
                    if (OSUtils.isMIUI()) {
                        // Settings.canDrawOverlays does not exist below Android M, so there the
                        // toast is always attempted; from M on, it is shown only when overlay
                        // drawing is allowed.
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(mContext)) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                            try {
                                CustomToast.makeText(mContext, "应用已切换到后台运行", 0L).show();
                            }catch (IllegalStateException e){
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastManager.show(mContext, "应用已切换到后台运行");
                    }
                    // The loops iterate the live key sets, so a listener must not add or remove
                    // listeners from inside its callback.
                    if (mAppListener != null) {
                        for (OnAppListener listener : mAppListener.keySet()) {
                            listener.onForegroundToBackground();
                        }
                    }

                    if (mWeakAppListener != null) {
                        for (OnAppListener listener : mWeakAppListener.keySet()) {
                            listener.onForegroundToBackground();
                        }
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checked before incrementing, so only the start that moves the count from 0 to 1
                // notifies listeners, such as first launch or returning from the home screen.
                if (activityCount == 0) {
                    if (mAppListener != null) {
                        for (OnAppListener listener : mAppListener.keySet()) {
                            listener.onBackgroundToForeground();
                        }
                    }

                    if (mWeakAppListener != null) {
                        for (OnAppListener listener : mWeakAppListener.keySet()) {
                            listener.onBackgroundToForeground();
                        }
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // Do nothing.
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Do nothing.
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Replaces the previous reference on each pause, so it points at the most recently
                // paused activity.
                mLastPausedActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Do nothing.
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Do nothing.
            }
        });
    }


    /**
     * Callback pair fired by the started-activity counter, on the thread that delivers activity
     * lifecycle callbacks.
     */
    public interface OnAppListener {
        void onBackgroundToForeground();

        void onForegroundToBackground();
    }


    /**
     * Created and resumed once under the class lock; later calls return the same helper without
     * resuming it again.
     */
    public static NetHelper getNetHelper() {
        if (null == getInstance().mNetHelper) {
            synchronized (TaltevoApp.class) {
                if (null == getInstance().mNetHelper) {
                    getInstance().mNetHelper = new NetHelper(getContext());
                    getInstance().mNetHelper.resume();
                }
            }
        }
        return getInstance().mNetHelper;
    }

    public static PlayVoice getPlayVoice() {
        if (null == getInstance().mPlayVoice) {
            synchronized (TaltevoApp.class) {
                if (null == getInstance().mPlayVoice) {
                    // On first use, builds the player with the absolute path of FileManager's
                    // voice file directory.
                    getInstance().mPlayVoice = new PlayVoice(getContext(), FileManager.getVoiceFileDir(getContext()).getAbsolutePath());
                }
            }
        }
        return getInstance().mPlayVoice;
    }

    public static UserMessageApp getUserMessageApp() {
        // Reads MessageManager's static field directly, with no lazy creation here.
        return MessageManager.mUserMessageApp;
    }

    /**
     * Receives region callbacks from the RegionBootstrap built in initBeaconManager; all three
     * take no action.
     */
    @Override
    public void didEnterRegion(Region region) {

    }

    @Override
    public void didExitRegion(Region region) {

    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {

    }

    private void initBeaconManager() {
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(mContext);
        // Clears the default parsers so that only the layout added next is used for detection.
        beaconManager.getBeaconParsers().clear();
        beaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // A region with every identifier null matches any beacon the parser recognises.
        Region region = new Region("all-region-beacon", null, null, null);
        // Starts region monitoring and delivers its callbacks to this object's BootstrapNotifier
        // methods.
        RegionBootstrap regionBootstrap = new RegionBootstrap(this, region);
        BackgroundPowerSaver backgroundPowerSaver = new BackgroundPowerSaver(mContext);
    }

    public static void getMessageManual() {
        // Asks the message receiver to query for messages when one is registered; otherwise does
        // nothing.
        if (MessageApp.getMessageReceiver() != null) {
            MessageApp.getMessageReceiver().onRequireQueryMessage(1L);
        }
    }

}
