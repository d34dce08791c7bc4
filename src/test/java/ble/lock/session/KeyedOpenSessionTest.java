/*
 * Runs KeyedOpenSession under Robolectric with a two-byte key, through both openWithKey and
 * openWithKeyAndData, and each call must still return true. Each test waits for the listener's
 * onError and then checks ThreadManager's worker handler for the session's timeoutTask and
 * pollTask, and checks that the session's exchange is null.
 */
package ble.lock.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

import app.ble.bean.DeviceOpenState;
import app.ble.gatt.ThreadManager;
import app.ble.listener.ConnectionListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An open whose frames cannot be built ends its session at once: no timeout or poll of it is left
 * to cancel or reconnect under the next open.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyedOpenSessionTest {

    private static final byte[] SHORT_KEY = {0x11, 0x22};

    /**
     * Only onError counts this latch down, and the other callbacks are empty, so a success or a
     * cancel would leave the await to fail after five seconds.
     */
    private final CountDownLatch failed = new CountDownLatch(1);
    private KeyedOpenSession session;

    @Before
    public void newSession() {
        session = new KeyedOpenSession(RuntimeEnvironment.getApplication(), new ConnectionListener() {
            @Override public void onStart() {}
            @Override public void onSuccess() {}
            @Override public void onError(String msg) { failed.countDown(); }
            @Override public void onFailure() {}
            @Override public void onCancel() {}
        });
    }

    private static DeviceOpenState lock() {
        DeviceOpenState state = new DeviceOpenState();
        state.devices.put("lock", BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB"));
        return state;
    }

    private void assertSessionEnded() throws Exception {
        // The handler and exchange checks run only after onError has fired, so they look at the
        // state the failure left behind.
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        Handler worker = ThreadManager.getInstance().workerHandler;
        assertFalse(worker.hasCallbacks(session.timeoutTask));
        assertFalse(worker.hasCallbacks(session.pollTask));
        assertNull(session.exchange);
    }

    @Test
    public void failedKeyFrameEndsItsSession() throws Exception {
        assertTrue(session.openWithKey(SHORT_KEY, "company", "A1B2C3D4", lock()));
        assertSessionEnded();
    }

    @Test
    public void failedDataFrameEndsItsSession() throws Exception {
        assertTrue(session.openWithKeyAndData(SHORT_KEY, "company", "A1B2C3D4", new byte[]{1, 2, 3}, lock()));
        assertSessionEnded();
    }
}
