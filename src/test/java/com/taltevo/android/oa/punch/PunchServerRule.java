package com.taltevo.android.oa.punch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.stub.server.StandInServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The stand-in server for the punch screens: a test gives the answers (API path to JSON) before
 * it opens a screen, then waits on the main looper for what the screen sent or shows.
 */
public class PunchServerRule extends ExternalResource {

    public final TemporaryFolder folder = new TemporaryFolder();
    public File data;
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        data = folder.newFolder("data");
        server = new StandInServer(data).start();
        VolleyTrigger.initialize(RuntimeEnvironment.getApplication(), server.getBaseUrl(), "/evh",
                folder.newFolder("cache"), new NetStateHelper(RuntimeEnvironment.getApplication()));
    }

    @Override
    protected void after() {
        RestRequestManager.getRequestQueue().stop();
        server.stop();
        folder.delete();
    }

    public void answer(String api, String json) throws Exception {
        File file = new File(data, api + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    public boolean requested(String api) throws InterruptedException {
        return await(() -> server.lastRequest(api) != null);
    }
}
