/*
 * Gives QRCodeService a "get info" job for a code id and checks what follows. The service must ask
 * the server about the code and start the action dispatcher with the code's action data. Because
 * the work waits for the reply, it runs on its own thread and the test waits for that thread to
 * end. Only then does it read the request and the started intent.
 */
package com.taltevo.android.support.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.dispatcher.actiondispatcher.ActionDispatcherActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The QR code service with the work the scanner gives it for a code that is no link (an id): it
 * asks the server what the code is and runs an active code's action through the dispatcher. The
 * work runs off the main thread, as JobIntentService runs it, since it waits for the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeServiceTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void runsTheCodesAction() throws Exception {
        // Status 2 and actionType 0 make up the reply for an active code; actionData is the string
        // handed on unchanged.
        server.answer("qrcode/getQRCodeInfo", "{\"errorCode\":200,\"response\":{\"status\":2,\"actionType\":0,\"actionData\":\"{\\\"id\\\":9}\"}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        QRCodeService service = Robolectric.buildService(QRCodeService.class).create().get();
        Intent work = new Intent();
        // KEY_ACTION selects the work; ACTION_GET_QRCODE_INFO asks the server about the id under
        // "qrId".
        work.putExtra(QRCodeService.KEY_ACTION, QRCodeService.ACTION_GET_QRCODE_INFO);
        work.putExtra("qrId", "qr-123");

        // A plain thread stands in for the worker thread JobIntentService would use; running on
        // the test thread would block it.
        Thread worker = new Thread(() -> service.onHandleWork(work));
        worker.start();
        // The thread has ended only after the reply was handled and the dispatcher was started, so
        // both asserts below can read their results.
        assertTrue(server.await(() -> !worker.isAlive()));
        // The request body carries the scanned id.
        assertTrue(server.server.lastRequest("/qrcode/getQRCodeInfo").body.contains("qr-123"));
        // The service has no activity, so the dispatcher is started from the application and read
        // from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActionDispatcherActivity.class.getName(), next.getComponent().getClassName());
        // The action data reaches the dispatcher as the same JSON text the server sent.
        assertEquals("{\"id\":9}", next.getStringExtra(ActionDispatcherActivity.KEY_ACTION_DATA));
    }
}
