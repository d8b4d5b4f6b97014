/*
 * Stand-in server for the app's two servers (cloud API https://service.example with the avatar host
 * cloud.example, and care API http://api.example), for runs and tests here. Not part of the app.
 *
 * CareMethods: the custom model methods the app calls on the care server, each computed from the stored
 * records, plus computed fields (fm.device.area, fm.help_category.childIds, the sleep figures of
 * fm.device.mattess from its stages), defaults on create and the device-name sync to the cloud things.
 */
package com.milador.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class CareMethods {
    private static final int PAGE = 15;
    private static final Set<String> METHODS = Set.of(
            "fm.ai.subsystem.get_subsystem_device",
            "fm.ai.subsystem.get_subsystem_data",
            "fm.ai.subsystem.get_subsystem_history_data",
            "fm.ai.subsystem.get_mattess_report",
            "fm.api.aiqiangua.get_device_status",
            "fm.api.aiqiangua.get_hr_data",
            "fm.api.aiqiangua.get_newest_location",
            "fm.api.aiqiangua.post_safe_area",
            "fm.api.aiqiangua.get_device_location",
            "fm.device.jzlmach.get_notice_by_mach",
            "fm.device.read_bracelet",
            "fm.household.get_neighbour",
            "fm.household.get_life_track_today",
            "fm.household.get_life_track_history",
            "fm.warning.get_device_count",
            "fm.warning.get_leave_home_count",
            "fm.address_book.create_sos_call");

    private final CareApi api;

    CareMethods(CareApi api) {
        this.api = api;
    }

    boolean handles(String model, String method) {
        return METHODS.contains(model + "." + method) || model.equals("fm.api.aiqiangua");
    }

    JsonElement call(String model, String method, JsonArray args, JsonObject kwargs) {
        JsonObject a = argObject(args);
        JsonArray conds = conditions(args);
        switch (model + "." + method) {
            case "fm.ai.subsystem.get_subsystem_device":
                return subsystemDevices(a);
            case "fm.ai.subsystem.get_subsystem_data":
                return subsystemData(a, conds);
            case "fm.ai.subsystem.get_subsystem_history_data":
                return subsystemHistory(a, conds);
            case "fm.ai.subsystem.get_mattess_report":
                return mattressReports(a, conds);
            case "fm.api.aiqiangua.get_device_status":
                return deviceStatus(a);
            case "fm.api.aiqiangua.get_hr_data":
                return hrData(a, conds);
            case "fm.api.aiqiangua.get_newest_location":
                return newestLocation(args, a);
            case "fm.api.aiqiangua.post_safe_area":
                return postSafeArea(a);
            case "fm.api.aiqiangua.get_device_location":
                return deviceLocations(a);
            case "fm.device.jzlmach.get_notice_by_mach":
                return medicNotices(a, conds);
            case "fm.device.read_bracelet":
                return readBracelet(a);
            case "fm.household.get_neighbour":
                return neighbours();
            case "fm.household.get_life_track_today":
                return lifeTrack(LocalDate.now(), LocalDate.now(), a);
            case "fm.household.get_life_track_history":
                return lifeTrack(day(a.get("start_date")), day(a.get("end_date")), a);
            case "fm.warning.get_device_count":
                return count(todaysWarnings(CareApi.str(a.get("uid"))).size());
            case "fm.warning.get_leave_home_count":
                return leaveHomeCount(CareApi.str(a.get("uid")));
            case "fm.address_book.create_sos_call": {
                JsonObject vals = a.deepCopy();
                vals.addProperty("index", 10);
                return new JsonPrimitive(api.insert("fm.address_book", vals));
            }
            default:
                throw new CareApi.RpcError("builtins.AttributeError",
                        "The method '" + method + "' does not exist on the model '" + model + "'");
        }
    }

    // ---------------------------------------------------------------------------------------- record hooks

    /** Fields the app reads that are worked out from other records. */
    void computed(String model, JsonObject r) {
        switch (model) {
            case "fm.device": {
                JsonObject area = CareApi.falsy(r.get("area_id")) ? null : api.store.models.get("fm.device_area").get(r.get("area_id").getAsInt());
                r.add("area", area == null ? new JsonPrimitive(false) : area.get("name"));
                break;
            }
            case "fm.help_category": {
                JsonArray children = new JsonArray();
                for (JsonObject c : api.table(model).values()) {
                    if (!CareApi.falsy(c.get("parent_id")) && CareApi.equal(c.get("parent_id"), r.get("id"))) {
                        children.add(c.get("id"));
                    }
                }
                r.add("childIds", children);
                break;
            }
            case "fm.device.mattess":
                sleepFigures(r);
                break;
            default:
                break;
        }
    }

    /** Defaults of new records. */
    void defaults(String model, JsonObject r) {
        if (model.equals("fm.address_book") && !r.has("index")) {
            Set<Integer> used = new TreeSet<>();
            for (JsonObject o : api.table(model).values()) {
                if (CareApi.equal(o.get("device_id"), r.get("device_id")) && o.has("index")) {
                    used.add(o.get("index").getAsInt());
                }
            }
            int index = 1;
            while (used.contains(index) && index < 9) {
                index++;
            }
            r.addProperty("index", index);
        }
        if (model.equals("fm.neighbour") && !r.has("is_emergency_contact")) {
            r.addProperty("is_emergency_contact", false);
        }
        for (String f : new String[] {"name", "phone_number", "image"}) {
            if ((model.equals("fm.neighbour") || model.equals("fm.address_book")) && !r.has(f)) {
                r.addProperty(f, false);
            }
        }
    }

    /** A device renamed in the app ("channel": "app") carries its new name to the cloud thing with the same uid. */
    void afterWrite(String model, JsonObject r, JsonObject vals) {
        if (model.equals("fm.device") && vals.has("label") && r.has("uid")) {
            JsonObject thing = api.store.things.get(r.get("uid").getAsString());
            if (thing != null) {
                thing.add("label", vals.get("label"));
                for (JsonElement ch : thing.getAsJsonArray("channels")) {
                    for (JsonElement item : ch.getAsJsonObject().getAsJsonArray("linkedItems")) {
                        JsonObject it = api.store.items.get(item.getAsString());
                        if (it != null) {
                            it.add("label", vals.get("label"));
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------- subsystems

    private List<JsonObject> subsystemDeviceRecords(JsonObject a) {
        int sid = CareApi.intOr(a.get("subsystem_id"), 0);
        JsonObject sub = api.existing("fm.ai.subsystem", sid);
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = CareApi.arr(sub.get("device_ids"));
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject d = api.table("fm.device").get(id.getAsInt());
                if (d != null) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    private JsonElement subsystemDevices(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject d : subsystemDeviceRecords(a)) {
            out.add(api.view("fm.device", d, fields("id", "label", "hardware_code", "uid", "area_id", "area")));
        }
        return out;
    }

    /** Medical records of the subsystem's devices, newest first, within the date conditions if any. */
    private List<JsonObject> medicalRecords(JsonObject a, JsonArray conds) {
        JsonArray uids = new JsonArray();
        for (JsonObject d : subsystemDeviceRecords(a)) {
            uids.add(d.get("uid"));
        }
        JsonArray domain = new JsonArray();
        JsonArray inUids = new JsonArray();
        inUids.add("device_uid");
        inUids.add("in");
        inUids.add(uids);
        domain.add(inUids);
        conds.forEach(domain::add);
        JsonObject kw = new JsonObject();
        kw.addProperty("order", "date_time desc");
        return api.search("fm.medical_record", domain, kw);
    }

    private JsonElement subsystemData(JsonObject a, JsonArray conds) {
        List<JsonObject> recs = medicalRecords(a, conds);
        JsonObject o = new JsonObject();
        Map<String, String[]> state = new LinkedHashMap<>();
        JsonObject bp = first(recs, "hbp");
        o.addProperty("bp", bp == null ? "" : CareApi.str(bp.get("hbp")) + "/" + CareApi.str(bp.get("lbp")));
        o.addProperty("bp_state_code", bp == null ? 0 : worst(bp, "hbp_state_code", "lbp_state_code"));
        if (bp != null) {
            state.put("血压", new String[] {bpMsg(bp), Integer.toString(worst(bp, "hbp_state_code", "lbp_state_code"))});
        }
        JsonObject bs = first(recs, "bs");
        o.addProperty("bs", bs == null ? 0 : bs.get("bs").getAsDouble());
        o.addProperty("bs_state_code", bs == null ? 0 : CareApi.intOr(bs.get("bs_state_code"), 0));
        if (bs != null) {
            state.put("血糖", new String[] {CareApi.str(bs.get("bs_state_msg")), CareApi.str(bs.get("bs_state_code"))});
        }
        JsonObject hr = first(recs, "hr");
        o.addProperty("hr", hr == null ? 0 : (int) hr.get("hr").getAsDouble());
        o.addProperty("hr_state_code", hr == null ? 0 : CareApi.intOr(hr.get("hr_state_code"), 0));
        o.addProperty("hr_state_msg", hr == null ? "" : CareApi.str(hr.get("hr_state_msg")));
        if (hr != null) {
            state.put("心率", new String[] {CareApi.str(hr.get("hr_state_msg")), CareApi.str(hr.get("hr_state_code"))});
        }
        JsonObject spo = first(recs, "spo");
        o.addProperty("spo", spo == null ? 0 : spo.get("spo").getAsDouble());
        o.addProperty("spo_state_code", spo == null ? 0 : CareApi.intOr(spo.get("spo_state_code"), 0));
        if (spo != null) {
            state.put("血氧", new String[] {CareApi.str(spo.get("spo_state_msg")), CareApi.str(spo.get("spo_state_code"))});
        }
        JsonObject kw = new JsonObject();
        kw.addProperty("limit", 1);
        List<JsonObject> reports = reports(CareApi.intOr(a.get("subsystem_id"), 0), new JsonArray(), kw);
        if (!reports.isEmpty()) {
            o.add("mattess_report", api.view("fm.device.mattess", reports.get(0), null));
        }
        o.addProperty("summary", summary(state));
        o.addProperty("proposal", proposal(state));
        return o;
    }

    private JsonElement subsystemHistory(JsonObject a, JsonArray conds) {
        JsonArray dateConds = new JsonArray();
        conds.forEach(dateConds::add);
        if (a.has("start_date")) {
            dateConds.add(cond("date_time", ">=", a.get("start_date")));
        }
        if (a.has("end_date")) {
            dateConds.add(cond("date_time", "<", a.get("end_date")));
        }
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
        for (JsonObject r : medicalRecords(a, dateConds)) {
            LocalDateTime t = CareApi.date(CareApi.str(r.get("date_time")));
            if (t != null) {
                byDay.computeIfAbsent(t.toLocalDate().toString(), k -> new ArrayList<>()).add(r);
            }
        }
        JsonArray out = new JsonArray();
        for (List<JsonObject> day : byDay.values()) {
            JsonObject o = new JsonObject();
            Map<String, String[]> state = new LinkedHashMap<>();
            o.add("create_date", day.get(0).get("date_time"));
            JsonObject bp = first(day, "hbp");
            o.addProperty("bp_state_msg", bp == null ? "" : bpMsg(bp));
            o.addProperty("hbp_state_code", bp == null ? 0 : CareApi.intOr(bp.get("hbp_state_code"), 0));
            o.addProperty("lbp_state_code", bp == null ? 0 : CareApi.intOr(bp.get("lbp_state_code"), 0));
            if (bp != null) {
                state.put("血压", new String[] {bpMsg(bp), Integer.toString(worst(bp, "hbp_state_code", "lbp_state_code"))});
            }
            JsonObject bs = first(day, "bs");
            o.addProperty("bs_state_code", bs == null ? 0 : CareApi.intOr(bs.get("bs_state_code"), 0));
            o.addProperty("bs_state_msg", bs == null ? "" : CareApi.str(bs.get("bs_state_msg")));
            if (bs != null) {
                state.put("血糖", new String[] {CareApi.str(bs.get("bs_state_msg")), CareApi.str(bs.get("bs_state_code"))});
            }
            JsonObject hr = first(day, "hr");
            o.addProperty("hr_state_code", hr == null ? 0 : CareApi.intOr(hr.get("hr_state_code"), 0));
            o.addProperty("hr_state_msg", hr == null ? "" : CareApi.str(hr.get("hr_state_msg")));
            if (hr != null) {
                state.put("心率", new String[] {CareApi.str(hr.get("hr_state_msg")), CareApi.str(hr.get("hr_state_code"))});
            }
            JsonObject spo = first(day, "spo");
            o.addProperty("spo_state_code", spo == null ? 0 : CareApi.intOr(spo.get("spo_state_code"), 0));
            o.addProperty("spo_state_msg", spo == null ? "" : CareApi.str(spo.get("spo_state_msg")));
            if (spo != null) {
                state.put("血氧", new String[] {CareApi.str(spo.get("spo_state_msg")), CareApi.str(spo.get("spo_state_code"))});
            }
            o.addProperty("conclusion", summary(state));
            o.addProperty("proposal", proposal(state));
            out.add(o);
        }
        return out;
    }

    private static JsonObject first(List<JsonObject> recs, String field) {
        for (JsonObject r : recs) {
            if (!CareApi.falsy(r.get(field)) && !CareApi.str(r.get(field)).isEmpty()) {
                return r;
            }
        }
        return null;
    }

    private static int worst(JsonObject r, String f1, String f2) {
        int a = CareApi.intOr(r.get(f1), 0);
        int b = CareApi.intOr(r.get(f2), 0);
        return a != 0 ? a : b;
    }

    private static String bpMsg(JsonObject r) {
        String h = CareApi.str(r.get("hbp_state_msg"));
        String l = CareApi.str(r.get("lbp_state_msg"));
        if (CareApi.intOr(r.get("hbp_state_code"), 0) != 0) {
            return "收缩压" + h;
        }
        if (CareApi.intOr(r.get("lbp_state_code"), 0) != 0) {
            return "舒张压" + l;
        }
        return h.isEmpty() ? l : h;
    }

    private static String summary(Map<String, String[]> state) {
        if (state.isEmpty()) {
            return "暂无健康数据";
        }
        List<String> bad = new ArrayList<>();
        for (Map.Entry<String, String[]> e : state.entrySet()) {
            if (!"0".equals(e.getValue()[1]) && !e.getValue()[1].isEmpty()) {
                String msg = e.getValue()[0];
                bad.add(msg.startsWith("收缩压") || msg.startsWith("舒张压") ? msg : e.getKey() + msg);
            }
        }
        if (bad.isEmpty()) {
            return String.join("、", state.keySet()) + (state.size() > 1 ? "均" : "") + "在正常范围内";
        }
        return String.join("，", bad) + "，其余指标正常";
    }

    private static String proposal(Map<String, String[]> state) {
        Map<String, String> advice = Map.of(
                "血压", "注意低盐饮食，按时服药，每天早晚各测一次血压",
                "血糖", "控制糖分和主食摄入，饭后适量散步",
                "心率", "避免剧烈活动和情绪激动，如有心慌胸闷请及时就医",
                "血氧", "保持室内通风，避免久卧，如持续偏低请及时就医");
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String[]> e : state.entrySet()) {
            if (!"0".equals(e.getValue()[1]) && !e.getValue()[1].isEmpty()) {
                out.add(advice.get(e.getKey()));
            }
        }
        if (state.isEmpty()) {
            return "请使用健康设备测量后查看健康建议";
        }
        return out.isEmpty() ? "各项指标良好，请继续保持规律作息和适量运动" : String.join("；", out);
    }

    // ---------------------------------------------------------------------------------------- sleep

    private List<JsonObject> reports(int sid, JsonArray conds, JsonObject kw) {
        JsonArray domain = new JsonArray();
        domain.add(cond("subsystem_id", "=", new JsonPrimitive(sid)));
        conds.forEach(domain::add);
        kw.addProperty("order", "date_time desc");
        return api.search("fm.device.mattess", domain, kw);
    }

    /** Reports newest first: "offset" is a page index (15 a page), "limit" a count (0 = all), "date" one day. */
    private JsonElement mattressReports(JsonObject a, JsonArray conds) {
        JsonArray c = new JsonArray();
        conds.forEach(c::add);
        if (a.has("date") && !CareApi.str(a.get("date")).isEmpty()) {
            LocalDate d = day(a.get("date"));
            c.add(cond("date_time", ">=", new JsonPrimitive(d.toString())));
            c.add(cond("date_time", "<", new JsonPrimitive(d.plusDays(1).toString())));
        }
        JsonObject kw = new JsonObject();
        page(a, kw);
        if (!a.has("offset") && a.has("limit")) {
            kw.addProperty("limit", CareApi.intOr(a.get("limit"), 0));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : reports(CareApi.intOr(a.get("subsystem_id"), 0), c, kw)) {
            JsonObject v = api.view("fm.device.mattess", r, null);
            v.addProperty("count", CareApi.intOr(v.get("leave_bed_numbers"), 0));
            out.add(v);
        }
        return out;
    }

    /**
     * Sleep figures from the stored stages [[W|R|L|D, minutes], ...] (awake, REM, light, deep): one value a
     * minute in sleep_quality_index (>0.9 awake, 0.75-0.9 REM, 0.3-0.75 light, up to 0.3 deep), the total
     * sleep in seconds and the rates.
     */
    private static void sleepFigures(JsonObject r) {
        if (!r.has("create_date") && r.has("date_time")) {
            r.add("create_date", r.get("date_time"));
        }
        JsonArray stages = CareApi.arr(r.get("stages"));
        if (stages == null) {
            return;
        }
        r.remove("stages");
        StringBuilder index = new StringBuilder("[");
        int awake = 0;
        int light = 0;
        int deep = 0;
        int rem = 0;
        int minute = 0;
        for (JsonElement s : stages) {
            String kind = s.getAsJsonArray().get(0).getAsString();
            int minutes = s.getAsJsonArray().get(1).getAsInt();
            for (int i = 0; i < minutes; i++, minute++) {
                double wave = Math.sin(minute / 7.0) * 0.5 + 0.5;
                double v;
                switch (kind) {
                    case "W": v = 0.92 + 0.07 * wave; awake++; break;
                    case "R": v = 0.76 + 0.13 * wave; rem++; break;
                    case "D": v = 0.05 + 0.24 * wave; deep++; break;
                    default: v = 0.32 + 0.42 * wave; light++; break;
                }
                index.append(minute == 0 ? "" : ",").append(String.format(Locale.ROOT, "%.2f", v));
            }
        }
        index.append(']');
        int asleep = light + deep + rem;
        r.addProperty("sleep_quality_index", index.toString());
        r.addProperty("total_sleep_time", asleep * 60);
        r.addProperty("deep_sleep_rate", asleep == 0 ? 0 : round2((double) deep / asleep));
        r.addProperty("light_sleep_rate", asleep == 0 ? 0 : round2((double) light / asleep));
        r.addProperty("awakeningRate", minute == 0 ? 0 : round2((double) awake / minute));
        int hr = CareApi.intOr(r.get("hr"), 0);
        if (!r.has("hr_state_code")) {
            r.addProperty("hr_state_code", hr == 0 || (hr >= 50 && hr <= 100) ? 0 : 1);
        }
        if (!r.has("conclusion")) {
            double hours = asleep / 60.0;
            double deepRate = asleep == 0 ? 0 : (double) deep / asleep;
            r.addProperty("conclusion", hours >= 6 && deepRate >= 0.2 ? "睡眠时长充足，深睡比例正常，睡眠质量良好"
                    : hours < 6 ? String.format(Locale.ROOT, "睡眠时长%.1f小时，少于6小时，睡眠不足", hours)
                    : "深睡比例偏低，睡眠较浅");
        }
        if (!r.has("proposal")) {
            r.addProperty("proposal", CareApi.intOr(r.get("leave_bed_numbers"), 0) >= 3
                    ? "夜间离床次数较多，建议睡前少饮水，起夜时注意防跌倒"
                    : "保持规律作息，睡前避免饮用浓茶和咖啡");
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------------------------------- bracelet and devices

    private JsonObject deviceByHardware(JsonObject a) {
        String hw = CareApi.str(a.get("hardware_code"));
        for (JsonObject d : api.table("fm.device").values()) {
            if (hw.equals(CareApi.str(d.get("hardware_code")))) {
                return d;
            }
        }
        return null;
    }

    /** The device whose uid's last part is the given one (the app sends that part as the bracelet's id). */
    private JsonObject deviceByUidPart(String part) {
        for (JsonObject d : api.table("fm.device").values()) {
            String uid = CareApi.str(d.get("uid"));
            if (uid.equals(part) || uid.endsWith(":" + part)) {
                return d;
            }
        }
        return null;
    }

    private boolean online(JsonObject d) {
        if (d.has("online")) {
            return d.get("online").getAsBoolean();
        }
        JsonObject thing = api.store.things.get(CareApi.str(d.get("uid")));
        return thing != null && "ONLINE".equals(thing.getAsJsonObject("statusInfo").get("status").getAsString());
    }

    private JsonElement deviceStatus(JsonObject a) {
        JsonObject d = deviceByHardware(a);
        JsonObject o = new JsonObject();
        o.addProperty("online", d != null && online(d));
        o.addProperty("success", d != null);
        return o;
    }

    /** Heart rates newest first, of the day the date_time conditions give, a page when "offset" is sent. */
    private JsonElement hrData(JsonObject a, JsonArray conds) {
        JsonObject d = deviceByHardware(a);
        JsonArray out = new JsonArray();
        if (d == null) {
            return out;
        }
        JsonArray domain = new JsonArray();
        domain.add(cond("device_uid", "=", d.get("uid")));
        domain.add(cond("hr", "!=", new JsonPrimitive(false)));
        conds.forEach(domain::add);
        JsonObject kw = new JsonObject();
        kw.addProperty("order", "date_time desc");
        page(a, kw);
        for (JsonObject r : api.search("fm.medical_record", domain, kw)) {
            JsonObject o = new JsonObject();
            o.addProperty("hr_code", CareApi.intOr(r.get("hr_state_code"), 0));
            o.addProperty("hr", CareApi.str(r.get("hr")));
            o.addProperty("hr_msg", CareApi.str(r.get("hr_state_msg")));
            o.add("created_at_date", r.get("date_time"));
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> locations(JsonObject d, JsonObject kw) {
        JsonArray domain = new JsonArray();
        domain.add(cond("device_uid", "=", d.get("uid")));
        kw.addProperty("order", "created_at desc");
        return api.search("fm.device.location", domain, kw);
    }

    private static JsonArray safeArea(JsonObject d) {
        JsonArray area = new JsonArray();
        String s = CareApi.falsy(d.get("safe_area")) ? "" : d.get("safe_area").getAsString();
        for (String point : s.split(";")) {
            String[] ll = point.trim().split(",");
            if (ll.length == 2) {
                JsonArray p = new JsonArray();
                p.add(Double.parseDouble(ll[0].trim()));
                p.add(Double.parseDouble(ll[1].trim()));
                area.add(p);
            }
        }
        return area;
    }

    private JsonElement newestLocation(JsonArray args, JsonObject a) {
        boolean byUid = args.size() > 0 && args.get(0).isJsonPrimitive();
        JsonObject d = byUid ? deviceByUidPart(args.get(0).getAsString()) : deviceByHardware(a);
        JsonObject o = new JsonObject();
        if (d == null) {
            if (byUid) {
                throw new CareApi.RpcError("odoo.exceptions.ValidationError", "设备不存在: " + args.get(0).getAsString());
            }
            o.addProperty("online", false);
            o.addProperty("success", false);
            return o;
        }
        List<JsonObject> locs = locations(d, new JsonObject());
        JsonObject last = locs.isEmpty() ? null : locs.get(0);
        o.addProperty("city", last == null ? "" : CareApi.str(last.get("city")));
        if (!byUid) {
            o.addProperty("address", last == null ? "" : CareApi.str(last.get("address")));
        }
        o.add("coordinates", last == null ? new JsonArray() : last.get("coordinates"));
        o.add("safe_area", safeArea(d));
        if (!byUid) {
            o.addProperty("steps", CareApi.intOr(d.get("steps"), 0));
            o.addProperty("online", online(d));
            o.addProperty("success", true);
        }
        return o;
    }

    private JsonElement postSafeArea(JsonObject a) {
        String part = CareApi.str(a.get("device_uid"));
        JsonObject d = deviceByUidPart(part);
        if (d == null) {
            throw new CareApi.RpcError("odoo.exceptions.ValidationError", "设备不存在: " + part);
        }
        String area = CareApi.str(a.get("safe_area")).trim();
        if (!area.isEmpty()) {
            String[] points = area.split(";");
            if (points.length < 3) {
                throw new CareApi.RpcError("odoo.exceptions.ValidationError", "安全区域至少需要3个点");
            }
            for (String p : points) {
                if (!p.trim().matches("-?\\d+(\\.\\d+)?\\s*,\\s*-?\\d+(\\.\\d+)?")) {
                    throw new CareApi.RpcError("odoo.exceptions.ValidationError", "坐标格式错误: " + p);
                }
            }
        }
        d.addProperty("safe_area", area);
        return new JsonPrimitive(true);
    }

    /** Past positions newest first, a page when "offset" is sent. */
    private JsonElement deviceLocations(JsonObject a) {
        JsonObject d = deviceByHardware(a);
        JsonArray out = new JsonArray();
        JsonObject kw = new JsonObject();
        page(a, kw);
        if (d != null) {
            for (JsonObject r : locations(d, kw)) {
                JsonObject o = new JsonObject();
                o.add("address", r.get("address"));
                o.add("coordinates", r.get("coordinates"));
                o.add("created_at", r.get("created_at"));
                out.add(o);
            }
        }
        return out;
    }

    /** Notices newest first, of the day the date_time conditions give (a notice's date is Medic_Time), a page when "offset" is sent. */
    private JsonElement medicNotices(JsonObject a, JsonArray conds) {
        JsonArray domain = new JsonArray();
        domain.add(cond("uid", "=", new JsonPrimitive(CareApi.str(a.get("uid")))));
        for (JsonElement e : conds) {
            JsonArray c = e.getAsJsonArray();
            String field = CareApi.str(c.get(0));
            domain.add(cond(field.equals("date_time") ? "Medic_Time" : field, CareApi.str(c.get(1)), c.get(2)));
        }
        JsonObject kw = new JsonObject();
        kw.addProperty("order", "Medic_Time desc");
        page(a, kw);
        JsonArray out = new JsonArray();
        for (JsonObject r : api.search("fm.device.jzlmach", domain, kw)) {
            out.add(api.view("fm.device.jzlmach", r, fields("Medic_Time", "Medic_YesNo")));
        }
        return out;
    }

    private JsonElement readBracelet(JsonObject a) {
        JsonObject d = deviceByHardware(a);
        if (d == null) {
            throw new CareApi.RpcError("odoo.exceptions.ValidationError", "设备不存在: " + CareApi.str(a.get("hardware_code")));
        }
        JsonObject o = new JsonObject();
        o.add("device_id", d.get("id"));
        o.add("device_uid", d.get("uid"));
        o.add("label", d.has("label") ? d.get("label") : new JsonPrimitive(false));
        o.addProperty("is_location", d.has("is_location") && d.get("is_location").getAsBoolean());
        o.addProperty("is_push", d.has("is_push") && d.get("is_push").getAsBoolean());
        JsonElement sos = new JsonPrimitive(false);
        for (JsonObject c : api.table("fm.address_book").values()) {
            if (CareApi.equal(c.get("device_id"), d.get("id")) && CareApi.intOr(c.get("index"), 0) == 10) {
                sos = c.get("phone_number");
            }
        }
        o.add("sos", sos);
        o.add("phone", d.has("phone") ? d.get("phone") : new JsonPrimitive(false));
        return o;
    }

    // ---------------------------------------------------------------------------------------- household

    private int householdId() {
        return api.table("fm.household").isEmpty() ? 0 : api.table("fm.household").firstKey();
    }

    /** Neighbours: the residents (res.partner) of the other households. */
    private JsonElement neighbours() {
        int hid = householdId();
        JsonArray out = new JsonArray();
        for (JsonObject p : api.table("res.partner").values()) {
            if (!CareApi.falsy(p.get("household_id")) && !CareApi.equal(p.get("household_id"), new JsonPrimitive(hid))) {
                JsonObject o = api.view("res.partner", p, fields("name", "image", "phone_number"));
                o.addProperty("is_emergency_contact", false);
                out.add(o);
            }
        }
        return out;
    }

    /** Life-track events of the household between two days (both included), newest first, a page when "offset" is sent. */
    private JsonElement lifeTrack(LocalDate from, LocalDate to, JsonObject a) {
        JsonArray domain = new JsonArray();
        if (from != null) {
            domain.add(cond("create_date", ">=", new JsonPrimitive(from.toString())));
        }
        if (to != null) {
            domain.add(cond("create_date", "<", new JsonPrimitive(to.plusDays(1).toString())));
        }
        JsonObject kw = new JsonObject();
        kw.addProperty("order", "create_date desc");
        page(a, kw);
        JsonArray out = new JsonArray();
        for (JsonObject r : api.search("fm.life_track", domain, kw)) {
            JsonObject o = api.view("fm.life_track", r, fields("msg_type", "msg_type_val", "msg_text", "create_date", "area"));
            o.addProperty("msg_type_val", CareApi.str(o.get("msg_type_val")));
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> todaysWarnings(String uid) {
        JsonArray domain = new JsonArray();
        domain.add(cond("uid", "=", new JsonPrimitive(uid)));
        domain.add(cond("date_time", ">=", new JsonPrimitive(LocalDate.now().toString())));
        domain.add(cond("date_time", "<", new JsonPrimitive(LocalDate.now().plusDays(1).toString())));
        return api.search("fm.warning", domain, new JsonObject());
    }

    private JsonElement leaveHomeCount(String uid) {
        JsonArray domain = new JsonArray();
        domain.add(cond("uid", "=", new JsonPrimitive(uid)));
        domain.add(cond("msg_type_val", "=", new JsonPrimitive("0")));
        domain.add(cond("create_date", ">=", new JsonPrimitive(LocalDate.now().toString())));
        return count(api.search("fm.life_track", domain, new JsonObject()).size());
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    // ---------------------------------------------------------------------------------------- argument helpers

    /** The first object among the arguments (the app passes its parameters as one object). */
    private static JsonObject argObject(JsonArray args) {
        if (args == null) {
            return new JsonObject();
        }
        for (JsonElement e : args) {
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** "offset" as a page index (15 a page), when the app sends one. */
    private static void page(JsonObject a, JsonObject kw) {
        if (a.has("offset")) {
            kw.addProperty("offset", CareApi.intOr(a.get("offset"), 0) * PAGE);
            kw.addProperty("limit", PAGE);
        }
    }

    /** The [field, op, value] conditions among the arguments. */
    private static JsonArray conditions(JsonArray args) {
        JsonArray out = new JsonArray();
        if (args != null) {
            for (JsonElement e : args) {
                if (e.isJsonArray() && CareApi.isCondition(e.getAsJsonArray())) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    private static JsonArray cond(String field, String op, JsonElement value) {
        JsonArray c = new JsonArray();
        c.add(field);
        c.add(op);
        c.add(value);
        return c;
    }

    private static JsonArray fields(String... names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            a.add(n);
        }
        return a;
    }

    private static LocalDate day(JsonElement e) {
        LocalDateTime t = e == null ? null : CareApi.date(CareApi.str(e));
        return t == null ? null : t.toLocalDate();
    }
}
