/*
 * Part of the stand-in for the app's server (see StubServer). The in-memory state: a
 * table of JSON rows per kind, loaded from stubserver/seed.json on the class path, plus the
 * sign-in state (SMS codes and tokens). In the seed, "/img/<name>.png" becomes a URL of this
 * server and "now-3d" / "now+2h" / "now-30m" become times relative to the start.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    private static final Pattern REL_TIME = Pattern.compile("now([+-])(\\d+)([dhm])");

    final String baseUrl;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject config;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private int seq = 1000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed = resolve(seed).getAsJsonObject();
        config = seed.remove("config").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** Replaces image paths and relative times in every string of the seed. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), resolve(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/")) return new JsonPrimitive(s.replaceAll("(^|,)/img/", "$1" + baseUrl + "img/"));
            Matcher m = REL_TIME.matcher(s);
            if (m.matches()) {
                long unit = m.group(3).equals("d") ? 86400000L : m.group(3).equals("h") ? 3600000L : 60000L;
                long sign = m.group(1).equals("-") ? -1 : 1;
                return new JsonPrimitive(time(System.currentTimeMillis() + sign * Long.parseLong(m.group(2)) * unit));
            }
        }
        return e;
    }

    String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : t(table)) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    int count(String table, Predicate<JsonObject> p) {
        return (int) t(table).stream().filter(p).count();
    }

    /** Adds a row, giving it an id (prefix + number) and a createTime when it has none. */
    JsonObject insert(String table, String idPrefix, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", idPrefix + (++seq));
        if (!row.has("createTime")) row.addProperty("createTime", now());
        t(table).add(row);
        return row;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    // ---- plain helpers over JSON rows ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, null);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(x instanceof JsonElement ? (JsonElement) x : new JsonPrimitive(String.valueOf(x)));
            o.add(k, a);
        } else o.addProperty(k, String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1");
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** A number as the app shows it: 12.5 stays, 12.0 becomes 12. */
    static Number num(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? (Number) (long) r : (Number) r;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
