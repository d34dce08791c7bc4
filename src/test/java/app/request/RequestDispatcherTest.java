/*
 * Tests RequestDispatcher.dispatch against a JDK HttpServer on a free local port. A NetworkRequest
 * with requestType 2 and an uploadBody must arrive as a POST carrying exactly the bytes sent, and
 * the server's answer text must come back as the result with no error. A second context answers
 * 408 to its first call and 200 after that, which checks that a repeated request carries the body
 * intact. The server is created before each test and stopped after it, and the handlers record
 * what they see in fields that the assertions read.
 */
package app.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.common.NetworkRequest;
import app.common.NetworkResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RequestDispatcherTest {

    private HttpServer server;
    /**
     * Collects the request body that the handlers read; the /busy handler clears it first, so
     * after a repeated call it holds only the last attempt's bytes.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private String receivedMethod;
    private int busyCalls;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which the tests read back through
        // server.getAddress().getPort(); a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/upload", exchange -> {
            receivedMethod = exchange.getRequestMethod();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    received.write(buffer, 0, len);
                }
            }
            byte[] answer = "{\"errorCode\":200}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        // Answers 408 once, so the client sends the same request again.
        server.createContext("/busy", exchange -> {
            received.reset();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    received.write(buffer, 0, len);
                }
            }
            // busyCalls++ == 0 holds only on the first call, so the first call gets 408 and every
            // later call gets 200; a length of -1 sends no response body.
            exchange.sendResponseHeaders(busyCalls++ == 0 ? 408 : 200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void uploadPostsTheBodyAndReadsTheAnswer() throws Exception {
        byte[] body = "file-content".getBytes("UTF-8");
        NetworkRequest request = new NetworkRequest();
        request.requestType = 2;
        request.url = "http://localhost:" + server.getAddress().getPort() + "/upload";
        request.uploadBody = RequestBody.create(MediaType.parse("application/octet-stream"), body);

        NetworkResponse<String> response = RequestDispatcher.dispatch(request);

        assertNull(response.getError());
        assertEquals("{\"errorCode\":200}", response.getResult());
        assertEquals("POST", receivedMethod);
        assertArrayEquals(body, received.toByteArray());
    }

    @Test
    public void uploadRetriedByTheClientSendsTheBodyAgain() throws Exception {
        byte[] body = "file-content".getBytes("UTF-8");
        NetworkRequest request = new NetworkRequest();
        request.requestType = 2;
        request.url = "http://localhost:" + server.getAddress().getPort() + "/busy";
        request.uploadBody = RequestBody.create(MediaType.parse("application/octet-stream"), body);

        NetworkResponse<String> response = RequestDispatcher.dispatch(request);

        assertNull(response.getError());
        // A count of two means the client repeated the request once after the 408, and the reset
        // in /busy makes the byte comparison check the repeated body alone.
        assertEquals(2, busyCalls);
        assertArrayEquals(body, received.toByteArray());
    }
}
