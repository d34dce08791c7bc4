/*
 * Resets static state at two points of the application's start. Before the base context is
 * attached it resets the cache database helper and the notifier map. In onCreate it resets
 * EventBus's default instance and the message handler, then registers the notification sound with
 * ShadowMediaPlayer. Each reset comes before the super call, so the application's own start builds
 * fresh instances.
 */
package com.taltevo.android.app;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheDBHelper;
import com.taltevo.android.message.MessageManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The application as Robolectric runs it in tests (it picks up "Test" + the manifest's application
 * class by name). Robolectric's MediaPlayer plays only sources it has been told about, so the
 * notification sound that UserMessageApp loads while the modules start is registered first; and
 * what outlives one test's application in static fields is dropped so that each start builds its
 * own: EventBus's default instance, the cache database helper (bound to the last application's
 * files), the cache change notifiers (bound to its resolver) and the message handler (bound to its
 * preferences).
 */
public class TestTaltevoApplication extends TaltevoApplication {

    @Override
    protected void attachBaseContext(Context base) {
        // before the content providers start, which open the cache database
        CacheDBHelper.mInstance = null;
        ChangeNotifier.sNotifierMap.clear();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        try {
            // EventBus keeps its default instance in a private static field, so reflection clears
            // it. If the field is not found, the start fails with IllegalStateException instead of
            // keeping the old bus.
            java.lang.reflect.Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MessageManager.mUserMessageApp = null;
        // An empty MediaInfo registered for the raw resource's android.resource URI is enough for
        // the shadow to accept that source.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.zl_notification)),
                new ShadowMediaPlayer.MediaInfo());
        super.onCreate();
    }
}
