package com.milador.smart.tablet.util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The other version's fixed cookies for OkHttp: setCookie names a cookie for the host of a URL,
 * and the cookieJar() sends it with every request to that host (cookies the server sets are not
 * kept).
 */
public class OkHttp3CookieHelper {

    private final List<Cookie> cookies = new ArrayList<>();

    public void setCookie(String url, String name, String value) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || name == null || value == null) return;
        for (int i = cookies.size() - 1; i >= 0; i--) {
            Cookie old = cookies.get(i);
            if (old.domain().equals(httpUrl.host()) && old.name().equals(name)) cookies.remove(i);
        }
        cookies.add(new Cookie.Builder().domain(httpUrl.host()).path("/").name(name).value(value).build());
    }

    public CookieJar cookieJar() {
        return new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> matching = new ArrayList<>();
                for (Cookie cookie : cookies) {
                    if (cookie.matches(url)) matching.add(cookie);
                }
                return matching;
            }
        };
    }
}
