/*
 * Stand-in server for the app's two servers (cloud API https://service.example with the avatar host
 * cloud.example, and care API http://api.example), for runs and tests here. Not part of the app.
 *
 * Store: everything the stand-in keeps in memory, loaded from seed.json at start. String values of the
 * form "@<days> HH:mm:ss" (or "@<days>" for a date) in the seed are dates relative to today, so the
 * "today" screens show something on any day.
 */
package com.milador.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern RELATIVE = Pattern.compile("^@(-?\\d+)(?: (\\d{1,2}:\\d{2}(?::\\d{2})?))?$");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Cloud users by user name (phone or e-mail). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Cloud session cookie value / token / care session id → user name. */
    final Map<String, String> cookies = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> careSessions = new HashMap<>();
    /** Verification codes by phone or e-mail: {code, purpose, time}. */
    final Map<String, String[]> codes = new HashMap<>();
    /** openHAB-style things by UID and items by name. */
    final Map<String, JsonObject> things = new LinkedHashMap<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** Care records: model → id → record. */
    final Map<String, TreeMap<Integer, JsonObject>> models = new LinkedHashMap<>();
    /** Stored files (avatars, attachments) by path, with their content type. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    static Store load() throws IOException {
        Store s = new Store();
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        seed = resolveDates(seed).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            s.users.put(user.get("username").getAsString(), user);
        }
        for (JsonElement t : seed.getAsJsonArray("things")) {
            s.addThing(t.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> m : seed.getAsJsonObject("models").entrySet()) {
            TreeMap<Integer, JsonObject> records = new TreeMap<>();
            for (JsonElement r : m.getValue().getAsJsonArray()) {
                JsonObject rec = r.getAsJsonObject();
                records.put(rec.get("id").getAsInt(), rec);
            }
            s.models.put(m.getKey(), records);
        }
        return s;
    }

    private static String readSeed() throws IOException {
        String given = System.getProperty("standin.seed");
        if (given != null && !given.isEmpty()) {
            return Files.readString(Paths.get(given), StandardCharsets.UTF_8);
        }
        Path local = Paths.get("stubs", "server", "seed.json");
        if (Files.isRegularFile(local)) {
            return Files.readString(local, StandardCharsets.UTF_8);
        }
        for (String res : new String[] {"/seed.json", "/com/milador/standin/seed.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(res)) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("seed.json not found: set -Dstandin.seed=<file> or start in the project folder");
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), resolveDates(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolveDates(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(Long.parseLong(m.group(1)));
                if (m.group(2) == null) {
                    return new JsonPrimitive(day.format(DATE));
                }
                String t = m.group(2).length() <= 5 ? m.group(2) + ":00" : m.group(2);
                if (t.length() == 7) {
                    t = "0" + t;
                }
                return new JsonPrimitive(day + " " + t);
            }
        }
        return e;
    }

    /**
     * A seed thing is {UID, label, status, bridgeUID?, channels:[{id, itemType, state}]}; its channels get
     * their uid, type and linked item, and each linked item is kept under its name.
     */
    private void addThing(JsonObject seed) {
        String uid = seed.get("UID").getAsString();
        JsonObject thing = new JsonObject();
        thing.addProperty("UID", uid);
        thing.addProperty("label", seed.get("label").getAsString());
        thing.addProperty("thingTypeUID", uid.substring(0, uid.lastIndexOf(':')));
        if (seed.has("bridgeUID")) {
            thing.add("bridgeUID", seed.get("bridgeUID"));
        }
        thing.addProperty("editable", true);
        JsonObject status = new JsonObject();
        status.addProperty("status", seed.get("status").getAsString());
        status.addProperty("statusDetail", "NONE");
        thing.add("statusInfo", status);
        JsonArray channels = new JsonArray();
        if (seed.has("channels")) {
            for (JsonElement c : seed.getAsJsonArray("channels")) {
                JsonObject sc = c.getAsJsonObject();
                String id = sc.get("id").getAsString();
                String itemName = itemName(uid, id);
                JsonObject ch = new JsonObject();
                ch.addProperty("uid", uid + ":" + id);
                ch.addProperty("id", id);
                ch.addProperty("channelTypeUID", "fanmis:" + id);
                ch.addProperty("itemType", sc.get("itemType").getAsString());
                ch.addProperty("kind", "STATE");
                ch.addProperty("label", seed.get("label").getAsString());
                ch.add("defaultTags", new JsonArray());
                JsonArray linked = new JsonArray();
                linked.add(itemName);
                ch.add("linkedItems", linked);
                channels.add(ch);
                JsonObject item = new JsonObject();
                item.addProperty("name", itemName);
                item.addProperty("type", sc.get("itemType").getAsString());
                item.addProperty("label", seed.get("label").getAsString());
                item.addProperty("state", sc.get("state").getAsString());
                item.addProperty("category", id);
                item.addProperty("editable", false);
                item.add("tags", new JsonArray());
                item.add("groupNames", new JsonArray());
                item.addProperty("thingUID", uid);
                items.put(itemName, item);
            }
        }
        thing.add("channels", channels);
        things.put(uid, thing);
    }

    /** Item name of a thing channel, openHAB style: the UID with ':' → '_', then '_' and the channel id. */
    static String itemName(String thingUid, String channelId) {
        return flat(thingUid) + "_" + channelId;
    }

    static String flat(String thingUid) {
        return thingUid.replace(':', '_');
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
