/*
 * Stand-in server for the app's two servers (cloud API https://service.example with the avatar host
 * cloud.example, and care API http://api.example), for runs and tests here. Not part of the app.
 *
 * SmartHome: the openHAB-style part of https://service.example: /rest/things, /rest/items and the event
 * stream /rest/events. A command posted to an item is applied to the item's state, and the resulting
 * events go out on every open event stream, in the form the app's SseMessageService parses:
 * data {"type", "topic":"smarthome/<things|items>/<name>/<kind>", "payload":"<JSON text with type and value>"},
 * where <name> is the thing UID with ':' → '_' followed by '_' and one more piece (the channel id for
 * items, "status" for things), since the app drops the last '_' piece to get the UID back.
 */
package com.milador.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class SmartHome {
    private static final String CLOSE = "\u0000close";
    private static final long KEEP_ALIVE_S = 15;

    private final Store store;
    private final List<BlockingQueue<String>> streams = new CopyOnWriteArrayList<>();

    SmartHome(Store store) {
        this.store = store;
    }

    void handle(Http h) throws IOException {
        String p = h.path;
        if (p.equals("/rest/events") && "GET".equals(h.method)) {
            events(h);
        } else if (p.equals("/rest/things") || p.equals("/rest/things/")) {
            JsonArray all = new JsonArray();
            synchronized (store) {
                store.things.values().forEach(t -> all.add(t.deepCopy()));
            }
            h.json(200, all);
        } else if (p.startsWith("/rest/things/")) {
            String uid = decode(p.substring("/rest/things/".length()));
            JsonObject t;
            synchronized (store) {
                t = store.things.get(uid);
                t = t == null ? null : t.deepCopy();
            }
            if (t == null) {
                notFound(h, "Thing " + uid + " does not exist!");
            } else {
                h.json(200, t);
            }
        } else if (p.equals("/rest/items") || p.equals("/rest/items/")) {
            JsonArray all = new JsonArray();
            synchronized (store) {
                store.items.values().forEach(i -> all.add(itemView(h, i)));
            }
            h.json(200, all);
        } else if (p.startsWith("/rest/items/")) {
            String name = decode(p.substring("/rest/items/".length()));
            if ("POST".equals(h.method)) {
                command(h, name, h.bodyText().trim());
                return;
            }
            JsonObject i;
            synchronized (store) {
                i = store.items.get(name);
                i = i == null ? null : itemView(h, i);
            }
            if (i == null) {
                notFound(h, "Item " + name + " does not exist!");
            } else {
                h.json(200, i);
            }
        } else {
            notFound(h, "Not found: " + p);
        }
    }

    private static JsonObject itemView(Http h, JsonObject item) {
        JsonObject o = item.deepCopy();
        o.remove("thingUID");
        o.addProperty("link", "https://" + h.host + "/rest/items/" + item.get("name").getAsString());
        return o;
    }

    private static void notFound(Http h, String message) throws IOException {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        err.addProperty("http-code", 404);
        JsonObject o = new JsonObject();
        o.add("error", err);
        h.json(404, o);
    }

    /** Applies a command to an item's state (openHAB rules per item type) and sends the events. */
    private void command(Http h, String name, String command) throws IOException {
        String cmd = command.toUpperCase(Locale.ROOT);
        String commandType;
        String oldState;
        String newState;
        String stateType;
        String thingUid;
        String thingStatus;
        synchronized (store) {
            JsonObject item = store.items.get(name);
            if (item == null) {
                notFound(h, "Item " + name + " does not exist!");
                return;
            }
            String type = item.get("type").getAsString();
            oldState = item.get("state").getAsString();
            newState = null;
            commandType = null;
            stateType = "Rollershutter".equals(type) || "Dimmer".equals(type) ? "Percent" : "Number".equals(type) ? "Decimal" : "OnOff";
            Integer percent = parsePercent(cmd);
            switch (type) {
                case "Switch":
                    if (cmd.equals("ON") || cmd.equals("OFF")) {
                        commandType = "OnOff";
                        newState = cmd;
                    }
                    break;
                case "Rollershutter":
                    if (cmd.equals("UP") || cmd.equals("DOWN")) {
                        commandType = "UpDown";
                        newState = cmd.equals("UP") ? "0" : "100";
                    } else if (cmd.equals("STOP") || cmd.equals("MOVE")) {
                        commandType = "StopMove";
                        newState = oldState;
                    } else if (percent != null) {
                        commandType = "Percent";
                        newState = percent.toString();
                    }
                    break;
                case "Dimmer":
                    if (cmd.equals("ON") || cmd.equals("OFF")) {
                        commandType = "OnOff";
                        newState = cmd.equals("ON") ? "100" : "0";
                    } else if (percent != null) {
                        commandType = "Percent";
                        newState = percent.toString();
                    }
                    break;
                case "Number":
                    try {
                        Double.parseDouble(cmd);
                        commandType = "Decimal";
                        newState = command;
                    } catch (NumberFormatException ignored) {
                        // not a number
                    }
                    break;
                default:
                    break;
            }
            if (newState == null) {
                JsonObject err = new JsonObject();
                err.addProperty("message", "Command '" + command + "' is not valid for item '" + name + "' of type " + type);
                err.addProperty("http-code", 400);
                JsonObject o = new JsonObject();
                o.add("error", err);
                h.json(400, o);
                return;
            }
            item.addProperty("state", newState);
            thingUid = item.get("thingUID").getAsString();
            JsonObject thing = store.things.get(thingUid);
            thingStatus = thing == null ? "ONLINE" : thing.getAsJsonObject("statusInfo").get("status").getAsString();
        }
        h.send(200, null, new byte[0]);

        String itemTopic = "smarthome/items/" + name + "/";
        String commandValue = "Percent".equals(commandType) || "Decimal".equals(commandType) ? newState : cmd;
        publish("ItemCommandEvent", itemTopic + "command", payload(commandType, commandValue, null, null));
        if (!"StopMove".equals(commandType)) {
            publish("ItemStateEvent", itemTopic + "state", payload(stateType, newState, null, null));
            if (!newState.equals(oldState)) {
                publish("ItemStateChangedEvent", itemTopic + "statechanged", payload(stateType, newState, stateType, oldState));
            }
        }
        if (thingUid != null) {
            publishStatus(thingUid, thingStatus);
        }
    }

    /** A device reports its status: stored on the thing, then its ThingStatusInfoEvent is sent. */
    void setThingStatus(String uid, String status) {
        synchronized (store) {
            store.things.get(uid).getAsJsonObject("statusInfo").addProperty("status", status);
        }
        publishStatus(uid, status);
    }

    int streams() {
        return streams.size();
    }

    private void publishStatus(String thingUid, String thingStatus) {
        JsonObject p = new JsonObject();
        p.addProperty("type", "ThingStatusInfo");
        p.addProperty("value", thingStatus);
        p.addProperty("status", thingStatus);
        p.addProperty("statusDetail", "NONE");
        publish("ThingStatusInfoEvent", "smarthome/things/" + Store.flat(thingUid) + "_status/status", p.toString());
    }

    private static Integer parsePercent(String s) {
        try {
            double d = Double.parseDouble(s);
            if (d >= 0 && d <= 100) {
                return (int) Math.round(d);
            }
        } catch (NumberFormatException ignored) {
            // not a number
        }
        return null;
    }

    private static String payload(String type, String value, String oldType, String oldValue) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("value", value);
        if (oldType != null) {
            p.addProperty("oldType", oldType);
            p.addProperty("oldValue", oldValue);
        }
        return p.toString();
    }

    /** Sends one event to every open stream. */
    void publish(String type, String topic, String payload) {
        JsonObject data = new JsonObject();
        data.addProperty("topic", topic);
        data.addProperty("payload", payload);
        data.addProperty("type", type);
        String frame = "event: message\ndata: " + data + "\n\n";
        for (BlockingQueue<String> q : streams) {
            q.offer(frame);
        }
    }

    /** text/event-stream that stays open; a comment line every 15 s finds clients that went away. */
    private void events(Http h) throws IOException {
        h.ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        h.ex.getResponseHeaders().set("Cache-Control", "no-cache");
        h.ex.sendResponseHeaders(200, 0);
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        streams.add(queue);
        OutputStream os = h.ex.getResponseBody();
        try {
            os.write(": connected\n\n".getBytes(StandardCharsets.UTF_8));
            os.flush();
            while (true) {
                String frame = queue.poll(KEEP_ALIVE_S, TimeUnit.SECONDS);
                if (CLOSE.equals(frame)) {
                    break;
                }
                os.write((frame == null ? ": keep-alive\n\n" : frame).getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        } catch (IOException | InterruptedException gone) {
            // client closed the stream, or the server stops
        } finally {
            streams.remove(queue);
            try {
                h.ex.close();
            } catch (RuntimeException ignored) {
                // already closed
            }
        }
    }

    /** Ends every open stream (server stop). */
    void closeStreams() {
        for (BlockingQueue<String> q : streams) {
            q.offer(CLOSE);
        }
    }

    private static String decode(String s) {
        String d = URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        return d.endsWith("/") ? d.substring(0, d.length() - 1) : d;
    }
}
