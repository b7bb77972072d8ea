/*
 * Turns org.json input into configuration objects: AppConfig5, ListConfig, AdPlatformConfig and
 * the nested AdStrategy. The public entry points parseConfig, parseBundle and parseBaseConfig each
 * build a new result object. parseConfig and parseBaseConfig fill the shared base fields through
 * fillBaseConfig, which calls parseSwitchConfig for one nested object and parseStringList for one
 * array. Every key is produced by StringDecoder.decode, and missing keys fall back to the opt*
 * defaults instead of throwing. When DebugConfig.isDebug() is true, each public result is
 * serialized with fastjson and logged.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告平台解析
 */
public class ConfigJsonParser {

    /**
     * Always returns a new list, never null; a null or empty array gives an empty list. Elements
     * are read with optString, which returns an empty string for a missing element, and empty
     * strings are dropped, so ["a", "", "b"] yields [a, b].
     */
    private static List<String> parseStringList(JSONArray json) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (json != null && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                String str = json.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return list;
    }


    /**
     * A null json still returns a new AppConfig5 with only its constructor values, and it is still
     * logged in debug mode.
     */
    public static AppConfig5 parseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AppConfig5 appConfig5 = new AppConfig5();
        if (json == null) { } else {
            // Passing AppConfig5 where an AdPlatformConfig is expected means it inherits the base
            // fields, so the base part is filled first from the same object and the app-specific
            // keys are then read beside it.
            ConfigJsonParser.fillBaseConfig(appConfig5, json);
            // Booleans default to false and optString defaults to an empty string, so absent keys
            // overwrite earlier values with these defaults rather than leaving them alone.
            appConfig5.switchOn = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
            appConfig5.channel = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            appConfig5.version = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            appConfig5.appId = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            appConfig5.appName = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            appConfig5.autoLogin = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
            appConfig5.premiumOnly = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
            // Unlike the other fields, expireTime is assigned only when the key exists, so
            // AppConfig5's own initial value survives when the key is absent.
            if (json.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                appConfig5.expireTime = json.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);
            }
            appConfig5.testMode = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
            appConfig5.region = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            appConfig5.channelId = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // blockedPackages is never null here, because parseStringList returns an empty list
            // for a missing array.
            appConfig5.blockedPackages = ConfigJsonParser.parseStringList(json.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {})));
            appConfig5.privacyUrl = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            appConfig5.agreementUrl = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (DebugConfig.isDebug()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(appConfig5));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return appConfig5;
    }

    /**
     * Returns null only for a null or empty string; every other input produces a ListConfig.
     */
    public static ListConfig parseBundle(String json) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(json)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        ListConfig listConfig = new ListConfig();
        // Only the JSONObject constructor can throw here, because optJSONArray does not. Malformed
        // text is therefore caught before any list is assigned, and the caller receives a
        // ListConfig that still holds its initial field values instead of null.
        try {
            JSONObject jsonObject = new JSONObject(json);
        // Each list is empty rather than null when its array is missing.
        listConfig.whiteList = ConfigJsonParser.parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {})));
        listConfig.blackList = ConfigJsonParser.parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {})));
        listConfig.grayList = ConfigJsonParser.parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DebugConfig.isDebug()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(listConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listConfig;
    }


    /**
     * Writes into the given object in place instead of returning a new one. A null json leaves the
     * target untouched, so none of the defaults below are applied.
     */
    private static void fillBaseConfig(AdPlatformConfig adPlatformConfig, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        adPlatformConfig.adPlatform = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The defaults differ per field: defaultEnabled is true, loadState is 1 and requestTimeout
        // is 0 when the key is missing.
        adPlatformConfig.defaultEnabled = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        adPlatformConfig.requestTimeout = json.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        adPlatformConfig.loadState = json.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        // strategy becomes null when the nested object is absent, so code that reads
        // adPlatformConfig.strategy must handle null.
        AdStrategy adStrategy = ConfigJsonParser.parseSwitchConfig(json.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {})));
        adPlatformConfig.strategy = adStrategy;
        adPlatformConfig.loaded = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        adPlatformConfig.platformName = json.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        adPlatformConfig.closed = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        // platformIds is always a list, possibly empty, once json is non-null.
        adPlatformConfig.platformIds = ConfigJsonParser.parseStringList(json.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {})));
        adPlatformConfig.timestamp = json.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null for a missing nested object instead of an AdStrategy with default values.
     */
    private static AdStrategy parseSwitchConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        AdStrategy adStrategy = new AdStrategy();
        // enabled defaults to false and intervalMillis defaults to 0 when their keys are missing.
        adStrategy.enabled = json.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        adStrategy.intervalMillis = json.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adStrategy;
    }


    /**
     * A null json yields an AdPlatformConfig with constructor values only, because fillBaseConfig
     * returns before applying the opt defaults such as defaultEnabled = true.
     */
    public static AdPlatformConfig parseBaseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AdPlatformConfig adPlatformConfig = new AdPlatformConfig();
        ConfigJsonParser.fillBaseConfig(adPlatformConfig, json);
        if (DebugConfig.isDebug()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(adPlatformConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adPlatformConfig;
    }



}
