package com.taltevo.android.app;

import android.net.Uri;

import com.taltevo.android.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The application as Robolectric runs it in tests (it picks up "Test" + the manifest's application
 * class by name). Robolectric's MediaPlayer plays only sources it has been told about, so the
 * notification sound that UserMessageApp loads while the modules start is registered first; and
 * EventBus's default instance, which outlives one test's application, is dropped so that each
 * start can install its own.
 */
public class TestTaltevoApplication extends TaltevoApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.zl_notification)),
                new ShadowMediaPlayer.MediaInfo());
        super.onCreate();
    }
}
