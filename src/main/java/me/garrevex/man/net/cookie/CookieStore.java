/*
 * Persists server cookies per host. saveFromResponse merges new cookies into the host's list and
 * writes that list both to an in-memory map and to shared preferences. loadForRequest reads
 * through load, which fills the map from preferences the first time a host is used. Both public
 * methods are synchronized because they share the map.
 */
package me.garrevex.man.net.cookie;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies servers set, per host, across app starts. Expired cookies are dropped when
 * read.
 */
public class CookieStore implements CookieJar {

    private final SharedPreferences preferences;

    /**
     * Cache of each host's cookie list; once a host is in it, preferences are not read again for
     * that host.
     */
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(Application application) {
        preferences = application.getSharedPreferences("cookies", 0);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> list = new ArrayList<>(load(url));
        for (Cookie cookie : received) {
            // Walks backwards so removing an entry does not skip the next one; a received cookie
            // replaces any stored cookie with the same name and path.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).name().equals(cookie.name()) && list.get(i).path().equals(cookie.path())) {
                    list.remove(i);
                }
            }
            list.add(cookie);
        }
        cookies.put(url.host(), list);
        Set<String> values = new HashSet<>();
        for (Cookie cookie : list) {
            values.add(cookie.toString());
        }
        preferences.edit().putStringSet(url.host(), values).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : load(url)) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            list = new ArrayList<>();
            for (String value : preferences.getStringSet(url.host(), new HashSet<>())) {
                // Parsed against the request's url; stored strings that fail to parse yield null
                // and are skipped.
                Cookie cookie = Cookie.parse(url, value);
                if (cookie != null) {
                    list.add(cookie);
                }
            }
            cookies.put(url.host(), list);
        }
        return list;
    }
}
