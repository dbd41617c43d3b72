/*
 * Binds the HTTP server first, then opens and closes a socket on port+1, so both ports are known
 * to be free before the websocket server starts. With port 0 it tries up to 22 times; with a fixed
 * port the first failure is thrown. start then waits up to five seconds for the websocket server
 * to report that it started or failed to bind. HTTP and websocket traffic both go through keep,
 * which records each request under the object's lock, and answer, which uses an in-memory reply
 * before the file. In a case list every "when" value is read as a string and must equal the
 * parameter exactly; if no case matches, HTTP gets a 404 and a websocket gets no frame.
 */
package com.pelterio.ksgj.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's backend (the real server can't be had and would outgrow the app; it
 * computes no reports). Plain HTTP on 127.0.0.1:port (0 = any free port) plus the app's
 * websockets on 127.0.0.1:port+1, answering from a data folder:
 * - HTTP "/appLogin/userLogin" -> "dir/appLogin/userLogin.json", the app's envelope
 *   {"status":"1","info":"","data":...}; no reply -> HTTP 404.
 * - websocket "/ksgj4.0/websocket": on connect "dir/ksgj4.0/websocket.json"; on a message
 *   {"path":"saleData",...} "dir/ksgj4.0/websocket/saleData.json" (one text frame each, if present).
 * - A reply file may instead hold cases, first match wins, a case without "when" matches any:
 *   [{"when":{"psd":"..."},"reply":{...}}, {"reply":{"status":"0","info":"密码错误"}}]
 *   "when" compares the request's parameters (query, form body, top-level keys of a JSON body).
 * reply(path, json) sets a reply in memory (before the folder). Every request is kept (requests()).
 */
public class BackendServer {

    public static class Request {
        public final String method, path, body;
        public final Map<String, String> headers, params; // header names in lower case

        Request(String method, String path, Map<String, String> headers, Map<String, String> params, String body) {
            this.method = method; this.path = path; this.headers = headers; this.params = params; this.body = body;
        }
    }

    private final File dir;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private HttpServer http;
    private WebSocketServer ws;

    public BackendServer(File dir) {
        this.dir = dir;
    }

    public BackendServer start(int port) throws IOException {
        for (int i = 0; ; i++) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            try (ServerSocket probe = new ServerSocket(port() + 1, 1, http.getAddress().getAddress())) {
                break;
            } catch (IOException e) {
                http.stop(0);
                if (port != 0 || i > 20) throw e;
            }
        }
        http.createContext("/", this::serve);
        http.start();
        CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", port() + 1)) {
            public void onStart() { started.countDown(); }
            public void onOpen(WebSocket conn, ClientHandshake hs) { frame(conn, "", new HashMap<>()); }
            public void onMessage(WebSocket conn, String msg) {
                Map<String, String> params = jsonParams(msg);
                frame(conn, "/" + params.get("path"), params);
            }
            public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            public void onError(WebSocket conn, Exception e) { if (conn == null) started.countDown(); }
        };
        ws.setReuseAddr(true);
        ws.start();
        try {
            started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return this;
    }

    public void stop() {
        http.stop(0);
        try {
            ws.stop(1000);
        } catch (InterruptedException ignored) {
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL: http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + (port() + 1);
    }

    public void reply(String path, String json) {
        replies.put(path.startsWith("/") ? path : "/" + path, json);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to path ("/appLogin/userLogin"), or null. */
    public synchronized Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--)
            if (requests.get(i).path.equals(path)) return requests.get(i);
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>(), params = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        formParams(ex.getRequestURI().getRawQuery(), params);
        String type = headers.getOrDefault("content-type", "");
        if (type.contains("x-www-form-urlencoded")) formParams(body, params);
        else if (body.trim().startsWith("{")) params.putAll(jsonParams(body));
        String path = ex.getRequestURI().getPath();
        keep(new Request(ex.getRequestMethod(), path, headers, params, body));
        String answer = answer(path, params);
        byte[] out = (answer != null ? answer : "no reply for " + path).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(answer != null ? 200 : 404, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void frame(WebSocket conn, String sub, Map<String, String> params) {
        String path = conn.getResourceDescriptor().split("\\?")[0] + sub;
        keep(new Request("WS", path, new HashMap<>(), params, ""));
        String answer = answer(path, params);
        if (answer != null) conn.send(answer);
    }

    private synchronized void keep(Request r) {
        requests.add(r);
    }

    private String answer(String path, Map<String, String> params) {
        String text = replies.get(path);
        File f = new File(dir, path + ".json");
        try {
            if (text == null && f.isFile()) text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (text == null) return null;
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0 || !e.getAsJsonArray().get(0).isJsonObject()
                || !e.getAsJsonArray().get(0).getAsJsonObject().has("reply")) return text;
        for (JsonElement c : e.getAsJsonArray()) {
            JsonObject when = c.getAsJsonObject().getAsJsonObject("when");
            boolean match = true;
            if (when != null)
                for (Map.Entry<String, JsonElement> w : when.entrySet())
                    match &= w.getValue().getAsString().equals(params.get(w.getKey()));
            if (match) return c.getAsJsonObject().get("reply").toString();
        }
        return null;
    }

    private static Map<String, String> jsonParams(String json) {
        Map<String, String> params = new HashMap<>();
        JsonElement e = JsonParser.parseString(json);
        if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().entrySet())
                params.put(p.getKey(), p.getValue().isJsonPrimitive() ? p.getValue().getAsString() : p.getValue().toString());
        return params;
    }

    private static void formParams(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            params.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
    }
}
