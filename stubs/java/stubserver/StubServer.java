/*
 * Stand-in for the app's own server, which can't be had: a small local HTTP server on
 * 127.0.0.1 with in-memory state (Store, seeded from stubserver/seed.json). It answers every path
 * of hjt.com.base.retrofit.Api in the shape {code, msg, data}: 200 on success, 401 where a login is
 * needed and the "token" parameter is missing or unknown, 1031 for a banned user at sign-in, 500
 * with a message when a rule refuses. Reads are filtered and paged by the parameters the app sends;
 * writes change the state. Images (/img/<name>.png) are solid-colour PNGs it makes itself.
 * SMS codes are printed on its console and readable at GET /stub/smsCode?phone=...; WeChat and
 * one-click sign-in are not rebuilt (Legacy answers WeChat's two sign-in paths), and nothing is
 * ever paid.
 * Start: StubServer.start(port) (0 = a free port) or main (default port 8765).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    /** One path's work: returns the data of a 200 answer, or throws Fail. */
    interface Route {
        Object run(Req r);
    }

    /** A refusal: the answer carries this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parameters of one request (query string and form body) and the signed-in user. */
    static final class Req {
        final Map<String, String> p;
        final String uid;

        Req(Map<String, String> p, String uid) {
            this.p = p;
            this.uid = uid;
        }

        /** The first of the keys with a non-empty value, or "". */
        String s(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user's id; a 401 answer when the token is missing or unknown. */
        String me() {
            if (uid == null) throw new Fail(401, "请先登录");
            return uid;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    final Store db;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
        this.db = new Store(getBaseUrl());
        Community community = new Community(db);
        community.routes(routes);
        new Shop(db).routes(routes);
        new Mine(db, community).routes(routes);
        new Legacy(db).routes(routes);
        new Profile(db, community).routes(routes);
        routes.put("stub/smsCode", r -> db.smsCodes.get(r.s("phone")));
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub server listening at " + server.getBaseUrl()
                + " (SMS codes: " + server.getBaseUrl() + "stub/smsCode?phone=...)");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("img/")) {
            send(ex, "image/png", png(path));
            return;
        }
        if (path.startsWith("oss/")) {
            // the picture store that OssUploadUtils PUTs to; a GET gives the picture back
            if (ex.getRequestMethod().equals("PUT")) db.uploads.put(path, ex.getRequestBody().readAllBytes());
            send(ex, "image/png", db.uploads.getOrDefault(path, new byte[0]));
            return;
        }
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        JsonObject out = new JsonObject();
        try {
            Route route = routes.get(path);
            int slash = path.lastIndexOf('/');
            if (route == null && slash > 0) {
                // paths with a @Path segment: mp/thumbup/{id}, mp/editFans/{userId}
                route = routes.get(path.substring(0, slash) + "/{}");
                p.put("pathId", URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8));
            }
            if (route == null) throw new Fail(404, "no such path: " + path);
            Object data = route.run(new Req(p, db.tokens.get(p.get("token"))));
            if (path.startsWith("sns/")) {
                // WeChat's hosts (Legacy) answer in their own shape
                send(ex, "application/json; charset=utf-8", GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
                return;
            }
            out.addProperty("code", 200);
            out.addProperty("msg", "success");
            out.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
            out.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", 500);
            out.addProperty("msg", String.valueOf(e));
            out.add("data", null);
        }
        send(ex, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A 16x16 PNG of one colour, taken from the name so different pictures look different. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0x7F7F7F | 0x404040;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
