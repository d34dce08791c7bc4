/*
 * Stand-in for the app's REST backend (these machines have none): a small HTTP server on
 * 127.0.0.1 that answers each API path from a data folder of JSON files, answers
 * {"errorCode":404} where it has none, and records every request it gets.
 */
package com.taltevo.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reply to a request for /a/b/c is the file data/a/b/c.json; when that is missing, the path
 * without its first segment (the api prefix) is tried, data/b/c.json. Usage from a test:
 * {@code new StandInServer(dataDir).start()}, point the app's server base at {@link #getBaseUrl()},
 * read {@link #getRequests()}, then {@link #stop()}. From the command line:
 * {@code java com.taltevo.stub.server.StandInServer <data folder> [port]} (port 0 or none picks a
 * free one; the base URL is printed).
 */
public class StandInServer {

    /** One request as the server got it. */
    public static class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Recorded(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    public static final String NOT_FOUND = "{\"errorCode\":404}";

    private final File dataDir;
    private final int port;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<Recorded>());
    private HttpServer server;

    public StandInServer(File dataDir) {
        this(dataDir, 0);
    }

    public StandInServer(File dataDir, int port) {
        this.dataDir = dataDir;
        this.port = port;
    }

    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Points the app at this server: sets the system property StaticUtils.getServerBase() reads
     * first (taltevo.server.base), for a run or test in the same JVM.
     */
    public StandInServer useAsServerBase() {
        System.setProperty("taltevo.server.base", getBaseUrl());
        return this;
    }

    /** The requests so far, oldest first. */
    public List<Recorded> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request for the path (or a path ending with it), or null. */
    public Recorded lastRequest(String pathSuffix) {
        List<Recorded> list = getRequests();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).path.endsWith(pathSuffix)) {
                return list.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(new Recorded(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));

        // The reply depends on the path alone: method, query and body are recorded but ignored, so
        // a GET and a POST to one path get the same file.
        byte[] reply = answer(path);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Status is always 200, even for NOT_FOUND; only the JSON body marks a missing answer.
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private byte[] answer(String path) throws IOException {
        File file = dataFile(path);
        if (file == null) {
            int next = path.indexOf('/', 1);
            file = next > 0 ? dataFile(path.substring(next)) : null;
        }
        return file != null ? Files.readAllBytes(file.toPath()) : NOT_FOUND.getBytes(StandardCharsets.UTF_8);
    }

    private File dataFile(String path) throws IOException {
        File file = new File(dataDir, path + ".json");
        // only files inside the data folder are served
        if (!file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            return null;
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInServer <data folder> [port]");
            System.exit(2);
        }
        StandInServer server = new StandInServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0).start();
        System.out.println(server.getBaseUrl());
    }
}
