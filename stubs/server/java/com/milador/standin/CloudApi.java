/*
 * Stand-in server for the app's two servers (cloud API https://service.example with the avatar host
 * cloud.example, and care API http://api.example), for runs and tests here. Not part of the app.
 *
 * CloudApi: the account part of https://service.example (sign-in, codes, registration, password reset,
 * user info, nickname, avatar, push token, weather, the care session) and the stored images served on
 * https://cloud.example. Users, sessions and codes are kept in the Store.
 */
package com.milador.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Answers account requests from in-memory data. handle sends the sign-in, code, registration,
 * password-reset and weather paths straight to their methods; any other path first needs user to
 * map the connect.sid cookie, and any x-access-token sent, to a user name, or it gets a 401. A
 * phone registration with an empty phoneNumber from a signed-in user changes that user's password
 * instead. login stores a random session id and token, and sendCode keeps a six-digit code with
 * its purpose and time, which takeCode accepts once within ten minutes. Every read and write of
 * the Store holds its lock.
 */
final class CloudApi {
    static final String COOKIE = "connect.sid";
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Store store;

    CloudApi(Store store) {
        this.store = store;
    }

    /** The user a request signs for: its session cookie, and its x-access-token when one is sent. */
    String user(Http h) {
        synchronized (store) {
            String sid = h.cookie(COOKIE);
            String user = sid == null ? null : store.cookies.get(sid);
            if (user == null) {
                return null;
            }
            String token = h.header("x-access-token");
            if (token != null && !token.isEmpty() && !user.equals(store.tokens.get(token))) {
                return null;
            }
            return user;
        }
    }

    void handle(Http h) throws IOException {
        String p = h.path;
        switch (p) {
            case "/api/auth/login":
                login(h, false);
                return;
            case "/api/auth/phone/login":
                login(h, true);
                return;
            case "/api/user/sendVerifyCode":
                sendCode(h, h.param("phoneNumber"), "login".equals(h.param("message")) ? "login" : "resetphone");
                return;
            case "/api/user/sendOtherVerifyCode":
                sendCode(h, h.param("phoneNumber"), "register");
                return;
            case "/api/user/sendEmailVerifyCode":
                sendCode(h, h.param("username"), "resetpasswd".equals(h.param("message")) ? "resetpasswd" : "register");
                return;
            case "/api/auth/register":
                register(h, h.param("username"), h.param("code"), h.param("password"), "注册成功！");
                return;
            case "/api/auth/phone/register":
                if (h.param("phoneNumber").isEmpty() && user(h) != null) {
                    changePassword(h, user(h));
                    return;
                }
                register(h, h.param("phoneNumber"), h.param("clientCode"), h.param("password"), "success");
                return;
            case "/api/user/resetPassword":
                resetPassword(h);
                return;
            case "/api/user/getweather":
                weather(h);
                return;
            default:
                break;
        }
        String user = user(h);
        if (user == null) {
            h.cloudError(401, "登录已失效，请重新登录", "Unauthorized");
            return;
        }
        switch (p) {
            case "/api/thirdparty/elder":
                careSession(h, user);
                return;
            case "/api/auth/userinfo":
                userInfo(h, user);
                return;
            case "/api/user/nickname":
                nickname(h, user);
                return;
            case "/api/auth/uploadavatar":
                uploadAvatar(h, user);
                return;
            case "/api/user/registerToken":
                registerToken(h, user);
                return;
            default:
                h.cloudError(404, "接口不存在: " + p, "Not Found");
        }
    }

    private void login(Http h, boolean byCode) throws IOException {
        String name = h.param("username");
        String secret = h.param("password");
        JsonObject user;
        synchronized (store) {
            user = store.users.get(name);
            boolean ok;
            if (byCode) {
                ok = user != null && takeCode(name, secret, "login");
            } else {
                ok = user != null && user.get("password").getAsString().equals(secret);
            }
            if (!ok) {
                String message = name.isEmpty() ? "请输入用户名" : byCode ? "验证码错误或已过期" : "用户名或密码错误";
                h.cloudError(401, message, "Unauthorized");
                return;
            }
            String sid = Store.randomHex(16);
            String token = Store.randomHex(20);
            store.cookies.put(sid, name);
            store.tokens.put(token, name);
            h.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/; HttpOnly");
            JsonObject o = new JsonObject();
            o.addProperty("nickname", str(user, "nickname"));
            o.addProperty("result", "success");
            o.addProperty("isManager", user.has("isManager") && user.get("isManager").getAsBoolean());
            o.addProperty("username", name);
            o.addProperty("token", token);
            user = o;
        }
        h.json(200, user);
    }

    private void careSession(Http h, String user) throws IOException {
        String id = Store.randomHex(20);
        synchronized (store) {
            store.careSessions.put(id, user);
        }
        JsonObject result = new JsonObject();
        result.addProperty("session_id", id);
        JsonObject o = new JsonObject();
        o.add("result", result);
        h.json(200, o);
    }

    /** Sends a code to nobody: it is only remembered for the phone or e-mail and answered. */
    private void sendCode(Http h, String to, String purpose) throws IOException {
        String message;
        boolean known;
        synchronized (store) {
            known = store.users.containsKey(to);
        }
        if (to.isEmpty()) {
            message = "请输入手机号或邮箱";
        } else if (!MOBILE.matcher(to).matches() && !EMAIL.matcher(to).matches()) {
            message = "手机号或邮箱格式不正确";
        } else if ("register".equals(purpose) && known) {
            message = "该账号已注册";
        } else if (!"register".equals(purpose) && !known) {
            message = "该账号未注册";
        } else {
            message = "";
        }
        String code = "";
        if (message.isEmpty()) {
            code = Store.randomDigits(6);
            synchronized (store) {
                store.codes.put(to, new String[] {code, purpose, Long.toString(System.currentTimeMillis())});
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (MOBILE.matcher(to).matches()) {
            o.addProperty("phone", to);
        }
        h.json(200, o);
    }

    /** Checks and uses up a code sent to the phone or e-mail for the purpose. Call holding the store lock. */
    private boolean takeCode(String to, String code, String... purposes) {
        String[] c = store.codes.get(to);
        if (c == null || code.isEmpty() || !c[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(c[2]) > CODE_LIFETIME_MS) {
            return false;
        }
        for (String p : purposes) {
            if (p.equals(c[1])) {
                store.codes.remove(to);
                return true;
            }
        }
        return false;
    }

    private void register(Http h, String name, String code, String password, String successText) throws IOException {
        String message;
        synchronized (store) {
            if (name.isEmpty()) {
                message = "请输入手机号或邮箱";
            } else if (password.length() < 6) {
                message = "密码至少6位";
            } else if (store.users.containsKey(name)) {
                message = "该账号已注册";
            } else if (!takeCode(name, code, "register")) {
                message = "验证码错误或已过期";
            } else {
                JsonObject u = new JsonObject();
                u.addProperty("username", name);
                u.addProperty("password", password);
                int at = name.indexOf('@');
                u.addProperty("nickname", "用户" + (at > 0 ? name.substring(0, at) : name.substring(Math.max(0, name.length() - 4))));
                u.addProperty("isManager", false);
                u.addProperty(EMAIL.matcher(name).matches() ? "email" : "phone", name);
                u.addProperty("avatarUrl", "");
                store.users.put(name, u);
                message = "";
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", message.isEmpty() ? successText : "fail");
        o.addProperty("message", message);
        h.json(200, o);
    }

    /** The Mine screen's password change: a signed-in user, the old password, the new one twice. */
    private void changePassword(Http h, String name) throws IOException {
        String password = h.param("passWordNew");
        String message;
        synchronized (store) {
            JsonObject u = store.users.get(name);
            if (!u.get("password").getAsString().equals(h.param("passWordElder"))) {
                message = "原密码错误";
            } else if (password.length() < 6) {
                message = "密码至少6位";
            } else if (!password.equals(h.param("passWordAgin"))) {
                message = "两次输入的密码不一致";
            } else {
                u.addProperty("password", password);
                message = "";
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", message.isEmpty() ? "注册成功！" : "fail");
        o.addProperty("message", message);
        h.json(200, o);
    }

    private void resetPassword(Http h) throws IOException {
        String name = h.param("email").isEmpty() ? h.param("phoneNumber") : h.param("email");
        String password = h.param("password");
        String message;
        synchronized (store) {
            JsonObject u = store.users.get(name);
            if (u == null) {
                message = "该账号未注册";
            } else if (password.length() < 6) {
                message = "密码至少6位";
            } else if (!takeCode(name, h.param("code"), "resetphone", "resetpasswd")) {
                message = "验证码错误或已过期";
            } else {
                u.addProperty("password", password);
                message = "success";
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        h.json(200, o);
    }

    private void userInfo(Http h, String name) throws IOException {
        JsonObject o = new JsonObject();
        synchronized (store) {
            JsonObject u = store.users.get(name);
            o.addProperty("username", name);
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            o.addProperty("phone", str(u, "phone"));
            o.addProperty("email", str(u, "email"));
            o.addProperty("isManager", u.has("isManager") && u.get("isManager").getAsBoolean());
        }
        h.json(200, o);
    }

    private void nickname(Http h, String name) throws IOException {
        String nick = h.param("nickname");
        if (nick.isEmpty()) {
            nick = h.param("nickName");
        }
        JsonObject o = new JsonObject();
        if (nick.isEmpty()) {
            o.addProperty("message", "昵称不能为空");
        } else if (nick.length() > 20) {
            o.addProperty("message", "昵称不能超过20个字");
        } else {
            synchronized (store) {
                store.users.get(name).addProperty("nickname", nick);
            }
            o.addProperty("message", "success");
            o.addProperty("nickname", nick);
        }
        h.json(200, o);
    }

    private void uploadAvatar(Http h, String name) throws IOException {
        Multipart.Part part = Multipart.find(h, "image");
        JsonObject o = new JsonObject();
        if (part == null || part.data.length == 0) {
            o.addProperty("message", "请选择图片");
            h.json(400, o);
            return;
        }
        String ext = part.extension();
        String path;
        synchronized (store) {
            path = "avatar/" + name.replaceAll("[^A-Za-z0-9]", "_") + "_" + Store.randomHex(4) + ext;
            store.files.put(path, part.data);
            store.fileTypes.put(path, part.type());
            JsonObject u = store.users.get(name);
            u.addProperty("avatarUrl", path);
            o.addProperty("message", "success");
            o.addProperty("avatarUrl", path);
            o.addProperty("nickname", str(u, "nickname"));
        }
        h.json(200, o);
    }

    private void registerToken(Http h, String name) throws IOException {
        Map<String, String> p = h.params();
        String pushToken = p.getOrDefault("pushToken", "");
        JsonObject o = new JsonObject();
        if (pushToken == null || pushToken.isEmpty()) {
            o.addProperty("status", "error");
            o.addProperty("message", "pushToken required");
        } else {
            synchronized (store) {
                JsonObject device = new JsonObject();
                for (String k : new String[] {"deviceId", "deviceModel", "pushToken", "deviceType"}) {
                    device.addProperty(k, p.getOrDefault(k, ""));
                }
                store.users.get(name).add("pushDevice", device);
            }
            o.addProperty("status", "ok");
        }
        h.json(200, o);
    }

    /**
     * Weather computed from the location name and today's date: the same city gives the same weather all
     * day. The words are those the app maps to its icons.
     */
    private void weather(Http h) throws IOException {
        String location = h.param("location");
        JsonObject o = new JsonObject();
        if (location.isEmpty()) {
            o.addProperty("status", "fail");
            o.addProperty("message", "location required");
            h.json(200, o);
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        int seed = Math.abs((location + now.toLocalDate()).hashCode());
        String[] day = {"晴", "多云", "阴", "小雨", "雨", "雷阵雨", "有风", "有雾", "晴", "多云"};
        String[] winter = {"小雪", "雪", "雨夹雪", "爆雪"};
        int month = now.getMonthValue();
        boolean cold = month == 12 || month <= 2;
        String w = cold && seed % 3 == 0 ? winter[(seed / 3) % winter.length] : day[seed % day.length];
        boolean night = now.getHour() >= 19 || now.getHour() < 6;
        if (night) {
            switch (w) {
                case "多云": w = "夜间多云"; break;
                case "小雨": case "雨": w = "夜间有雨"; break;
                case "有风": w = "夜间有风"; break;
                case "有雾": w = "夜间有雾"; break;
                default: break;
            }
        }
        // seasonal base: about 3 °C in January, about 29 °C in July
        double base = 16 - 13 * Math.cos((month - 1) * Math.PI / 6);
        int temp = (int) Math.round(base + (seed % 7) - 3 - (night ? 4 : 0));
        int pm25 = 12 + (seed / 7) % 140;
        String state = pm25 <= 35 ? "优" : pm25 <= 75 ? "良" : pm25 <= 115 ? "轻度污染" : pm25 <= 150 ? "中度污染" : "重度污染";
        String[] weekdays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        DayOfWeek dow = now.getDayOfWeek();
        o.addProperty("city", location);
        o.addProperty("data", String.format(Locale.ROOT, "%02d月%02d日 %s", month, now.getDayOfMonth(), weekdays[dow.getValue() - 1]));
        o.addProperty("status", "success");
        o.addProperty("temperature", Integer.toString(temp));
        o.addProperty("pm25", Integer.toString(pm25));
        o.addProperty("tempState", state);
        o.addProperty("weather", w);
        h.json(200, o);
    }

    /** https://cloud.example/<path>: a stored avatar image. */
    void serveFile(Http h) throws IOException {
        String path = h.path.startsWith("/") ? h.path.substring(1) : h.path;
        byte[] data;
        String type;
        synchronized (store) {
            data = store.files.get(path);
            type = store.fileTypes.get(path);
        }
        if (data == null || !"GET".equals(h.method)) {
            h.text(404, "Not Found");
            return;
        }
        h.send(200, type, data);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
