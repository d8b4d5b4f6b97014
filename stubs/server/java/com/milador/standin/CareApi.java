/*
 * Stand-in server for the app's two servers (cloud API https://service.example with the avatar host
 * cloud.example, and care API http://api.example), for runs and tests here. Not part of the app.
 *
 * CareApi: http://api.example, a small Odoo-like JSON-RPC server over the records in the Store.
 * POST /web/dataset/cors_call_kw with {"jsonrpc":"2.0","method":"call","params":{"model","method","args","kwargs"}}
 * (as the app's RequestBodyUtil builds it; kwargs limit, offset = rows skipped, order, fields) and the
 * header X-Openerp-Session-Id of a session issued by the cloud's /api/thirdparty/elder (reads of
 * fm.privacy_protocol need none). Generic methods
 * search_read, search, search_count, read, write, create, unlink; custom methods in CareMethods.
 * POST /web/binary/cors_upload_attachment stores a file and answers its URL as text; GET /web/content/.. serves it.
 */
package com.milador.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CareApi {
    private static final Pattern DATE = Pattern.compile(
            "^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?$");

    /** A failure answered in the JSON-RPC error form. */
    static final class RpcError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String name;
        final String title;

        RpcError(String name, String message) {
            this(200, "Odoo Server Error", name, message);
        }

        RpcError(int code, String title, String name, String message) {
            super(message);
            this.code = code;
            this.title = title;
            this.name = name;
        }
    }

    final Store store;
    private final CareMethods custom;

    CareApi(Store store) {
        this.store = store;
        this.custom = new CareMethods(this);
    }

    void handle(Http h) throws IOException {
        String p = h.path;
        if (p.startsWith("/web/content/") && "GET".equals(h.method)) {
            serveFile(h);
            return;
        }
        String user = sessionUser(h);
        if (p.equals("/web/binary/cors_upload_attachment")) {
            upload(h, user);
            return;
        }
        if (!p.equals("/web/dataset/cors_call_kw") && !p.startsWith("/web/dataset/call_kw")) {
            h.text(404, "Not Found");
            return;
        }
        JsonElement id = JsonNull.INSTANCE;
        JsonObject answer = new JsonObject();
        answer.addProperty("jsonrpc", "2.0");
        try {
            JsonObject req;
            try {
                req = JsonParser.parseString(h.bodyText()).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new RpcError("werkzeug.exceptions.BadRequest", "Invalid JSON data: " + e.getMessage());
            }
            if (req.has("id")) {
                id = req.get("id");
            }
            JsonObject params = req.has("params") && req.get("params").isJsonObject() ? req.getAsJsonObject("params") : new JsonObject();
            String model = str(params.get("model"));
            String method = str(params.get("method"));
            JsonArray args = params.has("args") && params.get("args").isJsonArray() ? params.getAsJsonArray("args") : new JsonArray();
            JsonObject kwargs = params.has("kwargs") && params.get("kwargs").isJsonObject() ? params.getAsJsonObject("kwargs") : new JsonObject();
            // The privacy policy is linked from Register, before any sign-in, so anyone may read it.
            boolean publicRead = "fm.privacy_protocol".equals(model) && ("search_read".equals(method) || "read".equals(method));
            if (user == null && !publicRead) {
                throw new RpcError(100, "Odoo Session Expired", "odoo.http.SessionExpiredException", "Session expired");
            }
            JsonElement result;
            synchronized (store) {
                result = call(model, method, args, kwargs);
            }
            answer.add("id", id);
            answer.add("result", result);
        } catch (RpcError e) {
            answer.add("id", id);
            answer.add("error", error(e.code, e.title, e.name, e.getMessage()));
        } catch (RuntimeException e) {
            answer.add("id", id);
            answer.add("error", error(200, "Odoo Server Error", e.getClass().getName(), String.valueOf(e.getMessage())));
        }
        h.json(200, answer);
    }

    private String sessionUser(Http h) {
        String sid = h.header("X-Openerp-Session-Id");
        synchronized (store) {
            return sid == null ? null : store.careSessions.get(sid.trim());
        }
    }

    private static JsonObject error(int code, String title, String name, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("debug", "");
        data.addProperty("message", message);
        JsonArray arguments = new JsonArray();
        arguments.add(message);
        data.add("arguments", arguments);
        data.addProperty("exception_type", code == 100 ? "internal_error" : name.endsWith("MissingError") ? "missing_error"
                : name.endsWith("AccessError") ? "access_error" : name.endsWith("ValidationError") ? "validation_error" : "internal_error");
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", title);
        e.add("data", data);
        return e;
    }

    // ---------------------------------------------------------------------------------------- dispatch

    private JsonElement call(String model, String method, JsonArray args, JsonObject kwargs) {
        TreeMap<Integer, JsonObject> records = store.models.get(model);
        boolean customModel = custom.handles(model, method);
        if (records == null && !customModel) {
            throw new RpcError("builtins.KeyError", "Object " + model + " doesn't exist");
        }
        switch (method) {
            case "search_read":
                return searchRead(model, args, kwargs);
            case "search": {
                JsonArray ids = new JsonArray();
                for (JsonObject r : search(model, domainOf(args, kwargs), kwargs)) {
                    ids.add(r.get("id"));
                }
                return ids;
            }
            case "search_count":
                return new JsonPrimitive(search(model, domainOf(args, kwargs), new JsonObject()).size());
            case "read":
                return read(model, args, kwargs);
            case "write":
                return write(model, args);
            case "create":
                return create(model, args);
            case "unlink":
                return unlink(model, args);
            default:
                if (customModel) {
                    return custom.call(model, method, args, kwargs);
                }
                throw new RpcError("builtins.AttributeError", "The method '" + method + "' does not exist on the model '" + model + "'");
        }
    }

    // ---------------------------------------------------------------------------------------- generic methods

    private JsonElement searchRead(String model, JsonArray args, JsonObject kwargs) {
        JsonArray fields = arr(kwargs.get("fields"));
        if (fields == null && args.size() > 1) {
            fields = arr(args.get(1));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : search(model, domainOf(args, kwargs), kwargs)) {
            out.add(view(model, r, fields));
        }
        return out;
    }

    /** The domain: kwargs.domain, else args[0]; a bare condition list given as args is taken whole. */
    static JsonArray domainOf(JsonArray args, JsonObject kwargs) {
        if (kwargs.has("domain") && kwargs.get("domain").isJsonArray()) {
            return kwargs.getAsJsonArray("domain");
        }
        if (args.size() == 0 || !args.get(0).isJsonArray()) {
            return new JsonArray();
        }
        JsonArray first = args.get(0).getAsJsonArray();
        if (isCondition(first)) {
            JsonArray d = new JsonArray();
            for (JsonElement e : args) {
                if (e.isJsonArray() || isOperator(e)) {
                    d.add(e);
                }
            }
            return d;
        }
        return first;
    }

    /** Records matching the domain, ordered and paged by kwargs order, offset (rows) and limit. */
    List<JsonObject> search(String model, JsonArray domain, JsonObject kwargs) {
        Predicate<JsonObject> test = compile(model, domain);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : table(model).values()) {
            if (test.test(r)) {
                found.add(r);
            }
        }
        String order = kwargs.has("order") && !kwargs.get("order").isJsonNull() ? kwargs.get("order").getAsString() : null;
        found.sort(order(model, order));
        int offset = intOr(kwargs.get("offset"), 0);
        int limit = intOr(kwargs.get("limit"), 0);
        int from = Math.min(Math.max(offset, 0), found.size());
        int to = limit > 0 ? Math.min(found.size(), from + limit) : found.size();
        return new ArrayList<>(found.subList(from, to));
    }

    private JsonElement read(String model, JsonArray args, JsonObject kwargs) {
        List<Integer> ids = ids(args);
        JsonArray fields = arr(kwargs.get("fields"));
        if (fields == null && args.size() > 1) {
            fields = arr(args.get(1));
        }
        JsonArray out = new JsonArray();
        for (int id : ids) {
            out.add(view(model, existing(model, id), fields));
        }
        return out;
    }

    private JsonElement write(String model, JsonArray args) {
        List<Integer> ids = ids(args);
        if (args.size() < 2 || !args.get(1).isJsonObject()) {
            throw new RpcError("builtins.TypeError", "write() missing 1 required positional argument: 'vals'");
        }
        JsonObject vals = args.get(1).getAsJsonObject();
        for (int id : ids) {
            existing(model, id);
        }
        for (int id : ids) {
            JsonObject r = table(model).get(id);
            for (Map.Entry<String, JsonElement> e : vals.entrySet()) {
                if (!e.getKey().equals("id")) {
                    r.add(e.getKey(), normalise(e.getKey(), e.getValue()));
                }
            }
            r.addProperty("write_date", Store.now());
            custom.afterWrite(model, r, vals);
        }
        return new JsonPrimitive(true);
    }

    private JsonElement create(String model, JsonArray args) {
        if (args.size() == 0) {
            throw new RpcError("builtins.TypeError", "create() missing 1 required positional argument: 'vals_list'");
        }
        if (args.get(0).isJsonArray()) {
            JsonArray ids = new JsonArray();
            for (JsonElement v : args.get(0).getAsJsonArray()) {
                ids.add(insert(model, v.getAsJsonObject()));
            }
            return ids;
        }
        return new JsonPrimitive(insert(model, args.get(0).getAsJsonObject()));
    }

    int insert(String model, JsonObject vals) {
        TreeMap<Integer, JsonObject> t = table(model);
        // The next id is the highest id present plus one, so removing the top record lets its id
        // be given out again, unlike Odoo, whose database sequence never reuses ids.
        int id = t.isEmpty() ? 1 : t.lastKey() + 1;
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        for (Map.Entry<String, JsonElement> e : vals.entrySet()) {
            if (!e.getKey().equals("id")) {
                r.add(e.getKey(), normalise(e.getKey(), e.getValue()));
            }
        }
        custom.defaults(model, r);
        if (!r.has("create_date")) {
            r.addProperty("create_date", Store.now());
        }
        t.put(id, r);
        return id;
    }

    private JsonElement unlink(String model, JsonArray args) {
        List<Integer> ids = ids(args);
        for (int id : ids) {
            existing(model, id);
        }
        for (int id : ids) {
            table(model).remove(id);
        }
        return new JsonPrimitive(true);
    }

    // ---------------------------------------------------------------------------------------- helpers

    TreeMap<Integer, JsonObject> table(String model) {
        TreeMap<Integer, JsonObject> t = store.models.get(model);
        if (t == null) {
            throw new RpcError("builtins.KeyError", "Object " + model + " doesn't exist");
        }
        return t;
    }

    JsonObject existing(String model, int id) {
        JsonObject r = table(model).get(id);
        if (r == null) {
            throw new RpcError("odoo.exceptions.MissingError",
                    "记录不存在或已被删除。\n(记录: " + model + "(" + id + ",), 用户: 2)");
        }
        return r;
    }

    /** ids from args[0]: a number or a list of numbers. */
    static List<Integer> ids(JsonArray args) {
        List<Integer> ids = new ArrayList<>();
        if (args.size() > 0) {
            JsonElement a = args.get(0);
            if (a.isJsonArray()) {
                for (JsonElement e : a.getAsJsonArray()) {
                    ids.add(e.getAsInt());
                }
            } else if (a.isJsonPrimitive()) {
                ids.add(a.getAsInt());
            }
        }
        return ids;
    }

    /** A record as answered: stored fields, computed fields, then only the asked fields (id always). */
    JsonObject view(String model, JsonObject r, JsonArray fields) {
        JsonObject full = r.deepCopy();
        custom.computed(model, full);
        if (fields == null || fields.size() == 0) {
            return full;
        }
        JsonObject o = new JsonObject();
        o.add("id", full.get("id"));
        for (JsonElement f : fields) {
            String name = f.getAsString();
            // An asked field the record lacks comes back as false here, where Odoo raises an
            // invalid-field error for a field the model does not have.
            o.add(name, full.has(name) ? full.get(name) : new JsonPrimitive(false));
        }
        return o;
    }

    /** Dates written in other forms (e.g. the app's "Y/M/D" birthday) are kept the Odoo way. */
    private static JsonElement normalise(String field, JsonElement v) {
        // Dates are rewritten by field name rather than field type, and slashes are taken as well
        // as dashes; an Odoo date field would refuse a value such as "2020/3/5".
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                && (field.equals("birthday") || field.endsWith("_date") || field.equals("date_time"))) {
            LocalDateTime d = date(v.getAsString());
            if (d != null) {
                boolean hasTime = v.getAsString().contains(":");
                return new JsonPrimitive(hasTime ? d.format(Store.DATE_TIME) : d.toLocalDate().format(Store.DATE));
            }
        }
        return v;
    }

    // ---------------------------------------------------------------------------------------- domains

    static boolean isOperator(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            return false;
        }
        String s = e.getAsString();
        return s.equals("|") || s.equals("&") || s.equals("!");
    }

    static boolean isCondition(JsonArray a) {
        return a.size() == 3 && a.get(0).isJsonPrimitive() && a.get(0).getAsJsonPrimitive().isString()
                && a.get(1).isJsonPrimitive() && a.get(1).getAsJsonPrimitive().isString() && !isOperator(a.get(0));
    }

    /** Odoo domain: prefix operators | & ! over terms, terms side by side joined by AND. */
    Predicate<JsonObject> compile(String model, JsonArray domain) {
        int[] pos = {0};
        Predicate<JsonObject> all = r -> true;
        while (pos[0] < domain.size()) {
            all = all.and(term(model, domain, pos));
        }
        return all;
    }

    private Predicate<JsonObject> term(String model, JsonArray domain, int[] pos) {
        if (pos[0] >= domain.size()) {
            throw new RpcError("builtins.ValueError", "Invalid domain: missing term after operator: " + domain);
        }
        JsonElement e = domain.get(pos[0]++);
        if (isOperator(e)) {
            switch (e.getAsString()) {
                case "!":
                    return term(model, domain, pos).negate();
                case "|": {
                    Predicate<JsonObject> a = term(model, domain, pos);
                    return a.or(term(model, domain, pos));
                }
                default: {
                    Predicate<JsonObject> a = term(model, domain, pos);
                    return a.and(term(model, domain, pos));
                }
            }
        }
        if (e.isJsonArray() && e.getAsJsonArray().size() == 0) {
            return r -> true;
        }
        if (!e.isJsonArray() || e.getAsJsonArray().size() != 3) {
            throw new RpcError("builtins.ValueError", "Invalid leaf " + e);
        }
        JsonArray leaf = e.getAsJsonArray();
        String field = leaf.get(0).getAsString();
        String op = leaf.get(1).getAsString().toLowerCase(Locale.ROOT);
        JsonElement value = leaf.get(2);
        return r -> {
            JsonObject full = r;
            if (!r.has(field)) {
                full = r.deepCopy();
                custom.computed(model, full);
            }
            // A field neither stored nor computed is matched as empty here, where Odoo rejects a
            // domain naming a field the model lacks.
            return matches(full.has(field) ? full.get(field) : JsonNull.INSTANCE, op, value);
        };
    }

    static boolean matches(JsonElement a, String op, JsonElement b) {
        switch (op) {
            case "=":
            case "==":
                return equal(a, b);
            case "!=":
            case "<>":
                return !equal(a, b);
            case ">":
                return !falsy(a) && compare(a, b) > 0;
            case ">=":
                return !falsy(a) && compare(a, b) >= 0;
            case "<":
                return !falsy(a) && compare(a, b) < 0;
            case "<=":
                return !falsy(a) && compare(a, b) <= 0;
            case "like":
                return like(a, b, true, false);
            case "ilike":
                return like(a, b, true, true);
            case "not like":
                return !like(a, b, true, false);
            case "not ilike":
                return !like(a, b, true, true);
            case "=like":
                return like(a, b, false, false);
            case "=ilike":
                return like(a, b, false, true);
            case "in":
                return in(a, b);
            case "not in":
                return !in(a, b);
            default:
                throw new RpcError("builtins.ValueError", "Invalid operator '" + op + "'");
        }
    }

    static boolean falsy(JsonElement e) {
        return e == null || e.isJsonNull()
                || (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && !e.getAsBoolean());
    }

    /** A many2one stored the Odoo way ([id, "name"]) compares by its id. */
    private static JsonElement scalar(JsonElement e) {
        if (e != null && e.isJsonArray() && e.getAsJsonArray().size() == 2 && e.getAsJsonArray().get(0).isJsonPrimitive()
                && e.getAsJsonArray().get(1).isJsonPrimitive() && e.getAsJsonArray().get(1).getAsJsonPrimitive().isString()) {
            return e.getAsJsonArray().get(0);
        }
        return e;
    }

    static boolean equal(JsonElement a, JsonElement b) {
        a = scalar(a);
        if (falsy(b)) {
            return falsy(a) || (a.isJsonArray() && a.getAsJsonArray().size() == 0);
        }
        if (falsy(a)) {
            return false;
        }
        if (a.isJsonArray()) {
            for (JsonElement x : a.getAsJsonArray()) {
                if (equal(x, b)) {
                    return true;
                }
            }
            return false;
        }
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a.equals(b);
        }
        return compare(a, b) == 0;
    }

    /** Numbers by value, dates by time (also "2020-3-5" against "2020-03-05 08:00:00"), else text. */
    static int compare(JsonElement a, JsonElement b) {
        a = scalar(a);
        b = scalar(b);
        if (falsy(a) || falsy(b)) {
            return Boolean.compare(!falsy(a), !falsy(b));
        }
        JsonPrimitive x = a.getAsJsonPrimitive();
        JsonPrimitive y = b.getAsJsonPrimitive();
        Double dx = number(x);
        Double dy = number(y);
        if (dx != null && dy != null) {
            return Double.compare(dx, dy);
        }
        if (x.isBoolean() || y.isBoolean()) {
            return Boolean.compare(truthy(x), truthy(y));
        }
        LocalDateTime tx = date(x.getAsString());
        LocalDateTime ty = date(y.getAsString());
        if (tx != null && ty != null) {
            return tx.compareTo(ty);
        }
        return x.getAsString().compareTo(y.getAsString());
    }

    private static boolean truthy(JsonPrimitive p) {
        return p.isBoolean() ? p.getAsBoolean() : !p.getAsString().isEmpty() && !p.getAsString().equals("0");
    }

    private static Double number(JsonPrimitive p) {
        if (p.isNumber()) {
            return p.getAsDouble();
        }
        if (p.isString() && p.getAsString().matches("-?\\d+(\\.\\d+)?")) {
            return Double.parseDouble(p.getAsString());
        }
        return null;
    }

    static LocalDateTime date(String s) {
        Matcher m = DATE.matcher(s.trim());
        if (!m.matches()) {
            return null;
        }
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean like(JsonElement a, JsonElement b, boolean wrap, boolean ignoreCase) {
        a = scalar(a);
        if (falsy(a) || falsy(b)) {
            return falsy(b);
        }
        String text = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String pattern = b.getAsString();
        StringBuilder re = new StringBuilder(wrap ? ".*" : "");
        for (char c : pattern.toCharArray()) {
            re.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        re.append(wrap ? ".*" : "");
        return Pattern.compile(re.toString(), Pattern.DOTALL | (ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0))
                .matcher(text).matches();
    }

    private static boolean in(JsonElement a, JsonElement b) {
        if (!b.isJsonArray()) {
            return equal(a, b);
        }
        for (JsonElement v : b.getAsJsonArray()) {
            if (equal(a, v)) {
                return true;
            }
        }
        return false;
    }

    /** "field [asc|desc], ..." (default: by id); empty values last when ascending, first when descending. */
    Comparator<JsonObject> order(String model, String order) {
        Comparator<JsonObject> c = null;
        // With no order given, every model is sorted by id here, whereas Odoo uses the model's own
        // default order.
        String spec = order == null || order.trim().isEmpty() ? "id" : order;
        for (String part : spec.split(",")) {
            String[] w = part.trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            String field = w[0];
            boolean desc = w.length > 1 && w[1].equalsIgnoreCase("desc");
            Comparator<JsonObject> one = (r1, r2) -> {
                JsonElement a = r1.get(field);
                JsonElement b = r2.get(field);
                boolean fa = falsy(a);
                boolean fb = falsy(b);
                if (fa || fb) {
                    return fa == fb ? 0 : fa ? 1 : -1;
                }
                return compare(a, b);
            };
            one = desc ? one.reversed() : one;
            c = c == null ? one : c.thenComparing(one);
        }
        Comparator<JsonObject> byId = Comparator.comparingInt(r -> r.get("id").getAsInt());
        return c == null ? byId : c.thenComparing(byId);
    }

    static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static int intOr(JsonElement e, int dflt) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return dflt;
        }
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return dflt;
        }
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---------------------------------------------------------------------------------------- files

    private void upload(Http h, String user) throws IOException {
        if (user == null) {
            h.text(401, "Session expired");
            return;
        }
        Multipart.Part part = Multipart.find(h, "image");
        if (part == null) {
            part = Multipart.find(h, "ufile");
        }
        if (part == null || part.data.length == 0) {
            h.text(400, "no file");
            return;
        }
        String path;
        synchronized (store) {
            JsonObject att = new JsonObject();
            att.addProperty("name", part.filename.isEmpty() ? "upload" + part.extension() : part.filename);
            att.addProperty("mimetype", part.type());
            att.addProperty("file_size", part.data.length);
            int id = insert("ir.attachment", att);
            path = "web/content/" + id + "/" + att.get("name").getAsString().replaceAll("[^A-Za-z0-9._-]", "_");
            store.files.put(path, part.data);
            store.fileTypes.put(path, part.type());
            table("ir.attachment").get(id).addProperty("url", "/" + path);
        }
        h.text(200, "http://" + (h.host.isEmpty() ? "api.example" : h.host) + "/" + path);
    }

    private void serveFile(Http h) throws IOException {
        String path = h.path.substring(1);
        byte[] data;
        String type;
        synchronized (store) {
            data = store.files.get(path);
            type = store.fileTypes.get(path);
        }
        if (data == null) {
            h.text(404, "Not Found");
        } else {
            h.send(200, type, data);
        }
    }
}
