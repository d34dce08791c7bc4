/*
 * Runs RestRequestBase.call() over real HTTP against StandInServer, which answers from JSON files
 * written into a temporary folder. setUp writes those files, starts the server, and points
 * VolleyTrigger at the server's URL with the /evh prefix and a temporary cache. It then saves the
 * token that every body must carry. send wraps a PingCommand in a request, queues it, and pumps
 * the main looper until the request leaves RUNNING, so callbacks run inside the test method.
 * tearDown stops the request queue before the server.
 */
package com.taltevo.android.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * RestRequestBase.call() against the stand-in server: the command goes to serverBase + prefix +
 * api with the token and signature, the reply is parsed into the response class, and an error code
 * from the server reaches the callback's onRestError.
 * The plain Application is used: these tests need the network layer only, not the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestRequestBaseTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public StandInServer server;
    public Context context;

    /**
     * Its fields form the request body; the tests expect them there as name=abc and id=7.
     */
    public static class PingCommand {
        public String name;
        public Long id;
    }

    /** Records what the request reports. */
    public static class Recorder implements RestCallback {
        /**
         * Keeps every reported state in order, so RUNNING can still be checked after the request
         * ends in DONE.
         */
        public final List<RestRequestBase.RestState> states = new ArrayList<>();
        public RestResponseBase response;
        public Integer errorCode;
        public String errorDescription;

        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            this.response = response;
            return false;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            this.errorCode = errorCode;
            this.errorDescription = errorDescription;
            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            states.add(state);
        }
    }

    @Before
    public void setUp() throws Exception {
        File data = folder.newFolder("data");
        // The files sit at the API paths without the /evh prefix. Even so, a request to
        // /evh/user/ping receives the ping reply, as callGetsParsedResponse shows.
        write(new File(data, "user/ping.json"), "{\"errorCode\":200,\"response\":\"pong\"}");
        // The server reports this error code inside a normal JSON reply, unlike the 404 for an
        // unknown path.
        write(new File(data, "user/refuse.json"), "{\"errorCode\":10001,\"errorDescription\":\"refused\"}");
        server = new StandInServer(data).start();

        context = RuntimeEnvironment.getApplication();
        VolleyTrigger.initialize(context, server.getBaseUrl(), "/evh", folder.newFolder("cache"), new NetStateHelper(context));
        // The token is saved before any request is built, and every body is expected to contain
        // token=token-1.
        Preferences.saveString(context, Preferences.PREF_KEY_TOKEN, "token-1");
    }

    @After
    public void tearDown() {
        // The queue stops first, so no queued request is left sending when the server goes away.
        RestRequestManager.getRequestQueue().stop();
        server.stop();
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private RestRequestBase send(String api, Recorder recorder) throws InterruptedException {
        PingCommand command = new PingCommand();
        command.name = "abc";
        command.id = 7L;
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi(api);
        request.setResponseClazz(StringRestResponse.class);
        request.setRestCallback(recorder);
        RestRequestManager.addRequest(request.call(), this);

        // The wait ends when the state leaves RUNNING or after 10 seconds. A request still RUNNING
        // at that point is returned as it is, and the DONE assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (request.getRestState() == RestRequestBase.RestState.RUNNING && System.currentTimeMillis() < end) {
            // Under Robolectric, whatever is posted to the main looper runs only when the looper
            // is idled. The sleep gives the network threads time to work between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return request;
    }

    @Test
    public void callGetsParsedResponse() throws Exception {
        Recorder recorder = new Recorder();
        RestRequestBase request = send("/user/ping", recorder);

        assertEquals(RestRequestBase.RestState.DONE, request.getRestState());
        assertTrue(recorder.states.contains(RestRequestBase.RestState.RUNNING));
        assertTrue(recorder.response instanceof StringRestResponse);
        assertEquals("pong", ((StringRestResponse) recorder.response).getResponse());
        assertEquals(null, recorder.errorCode);

        StandInServer.Recorded sent = server.lastRequest("/user/ping");
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertEquals("/evh/user/ping", sent.path);
        assertTrue(sent.body, sent.body.contains("name=abc"));
        assertTrue(sent.body, sent.body.contains("id=7"));
        assertTrue(sent.body, sent.body.contains("token=token-1"));
        assertTrue(sent.body, sent.body.contains("signature="));
    }

    @Test
    public void errorCodeReachesOnError() throws Exception {
        Recorder recorder = new Recorder();
        RestRequestBase request = send("/user/refuse", recorder);

        assertEquals(RestRequestBase.RestState.DONE, request.getRestState());
        assertEquals(Integer.valueOf(10001), recorder.errorCode);
        assertEquals("refused", recorder.errorDescription);
        assertEquals(10001, request.getErrCode());
        assertEquals(null, recorder.response);
    }

    @Test
    public void unknownPathAnswers404() throws Exception {
        Recorder recorder = new Recorder();
        send("/user/nothing", recorder);

        // A path with no file gives HTTP 404, which reaches onRestError as errorCode 404. The
        // non-empty request list shows the request did reach the server.
        assertEquals(Integer.valueOf(404), recorder.errorCode);
        assertFalse(server.getRequests().isEmpty());
    }
}
