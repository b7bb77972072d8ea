/*
 * Implements the in-app purchase functions on top of PageApiClient requests. It keeps an
 * entitlement record (an expire time, a code, the time of the last fetch and a device key) both in
 * fields and in MMKV. The constructor loads that record. queryProducts answers from the record
 * when it still counts as valid, and otherwise fetches and rewrites it; queryUserInfo checks a
 * code against the cached one before asking the server. Purchases go through startPurchase, whose
 * response PayResponseHandler turns into a payment call, and OrderPayCallback or WebPayCallback
 * report the outcome through timedPostEvent. userId is set only by clearCache(String), so requests
 * that send it carry null before that call.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Written only by clearCache(String) and read by queryOrders, startPurchase and
     * requestPayment; it stays null until that first call.
     */
    private String userId;
    /**
     * Carries every server request of this class; it is created once in the constructor from the
     * same Application.
     */
    private PageApiClient httpClient;
    /**
     * Expiry handed back by queryProducts; any value above zero makes queryProducts answer from
     * memory without a request. It is written by the product response and by saveExpireTime, and
     * it is reset to 0 when the device key changes.
     */
    private long expireTime;
    /**
     * Wall-clock millis of the last successful product fetch, with zero meaning none. While it
     * falls on the same cutoff day as now, as judged by ClockSync.isSameCutoffDay, queryProducts
     * reuses the cached pair.
     */
    private long cacheTime;
    /**
     * Last code taken from the product response or accepted by queryUserInfo. An empty value means
     * none, which makes queryUserInfo ask the server instead of deciding locally.
     */
    private String cachedCode;
    /**
     * Device key loaded with the cache. When it is non-empty and differs from a freshly built
     * buildDeviceKey(), queryProducts drops the whole cache; it can be null when nothing was
     * stored.
     */
    private String savedKey;
    /**
     * Feeds buildDeviceKey, the package check in requestPayment and getApplication, which
     * PayResponseHandler passes to the order service.
     */
    private Application application;

    // Cache constants
    private static final String CACHE_STORE_ID = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Key under which saveExpireTime persists the expire time inside the CACHE_STORE_ID store.
     */
    private static final String EXPIRE_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String CACHE_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String CACHE_TIME_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Key under which saveExpireTime persists the current device key next to the expire time.
     */
    private static final String USER_KEY_FIELD = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Restores the cached record from MMKV so that a new instance can answer queryProducts without
     * a network call.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.httpClient = new PageApiClient(application);

        // Load cached data
        MMKV mmkv = MmkvManager.getMmkv(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // Falls back to 0 when the key is absent, meaning no entitlement is cached and the first
        // check in queryProducts does not hit.
        this.expireTime = mmkv.decodeLong(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                0L
        );
        this.cacheTime = mmkv.decodeLong(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // Falls back to "" when absent, so the TextUtils.isEmpty checks in queryUserInfo treat it
        // as no code.
        this.cachedCode = mmkv.decodeString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                ""
        );
        // No default is passed here; the key check in queryProducts uses TextUtils.isEmpty, which
        // accepts null as well as an empty string.
        this.savedKey = mmkv.decodeString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    /**
     * Resolves in one of three ways: a positive expireTime, a fetch from the same cutoff day, or a
     * server request. The callback is always onSuccess, even when the request fails, in which case
     * it carries expire 0 and an empty code.
     */
    @Override
    public void queryProducts(SuccessCallback<iIiil1> resultCallback) {
        long timingStartTime = System.currentTimeMillis();
        // Check key validity
        if (!TextUtils.isEmpty(savedKey) && !buildDeviceKey().equals(savedKey)) {
            // A stored key that no longer matches the current device, app key and config suffix
            // invalidates everything. The CACHE_STORE_ID store is cleared and the three fields are
            // zeroed as well, because the checks below read the fields, not the store. Example:
            // savedKey "A" with buildDeviceKey() "B" clears the cache, and with expireTime and
            // cacheTime now 0 both checks fall through to a request.
            clearCache();
            expireTime = 0;
            cachedCode = "";
            cacheTime = 0;
        }

        // Check local cache
        // Check if cache is valid
        if (expireTime > 0) {
            // Any positive expireTime counts as a hit; it is not compared with the current time
            // here, so the cached pair is returned as it stands.
            iIiil1 info = new iIiil1();
            info.ii1l1(expireTime);
            info.lliiliI1l(cachedCode);
            resultCallback.onSuccess(info);
            long timingEndTime = System.currentTimeMillis();
            if (timingEndTime - timingStartTime > 1703229235535L) {
                System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // Check cache time and date
        if (cacheTime > 0) {
            // Reached only with expireTime at or below zero. Example: a fetch earlier within the
            // same cutoff day, with expireTime 0, returns expire 0 with cachedCode and sends no
            // request; a fetch from an earlier cutoff day falls through to the network.
            long currentTime = System.currentTimeMillis();
            if (ClockSync.isSameCutoffDay(currentTime, cacheTime)) {
                iIiil1 info = new iIiil1();
                info.ii1l1(expireTime);
                info.lliiliI1l(cachedCode);
                resultCallback.onSuccess(info);
                long timingEndTime = System.currentTimeMillis();
                if (timingEndTime - timingStartTime > 1703229235535L) {
                    System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return;
            }
        }

        // Request new data
        httpClient.requestWithoutParams(
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long timingStartTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235534L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }

                    // Updates the fields first, then persists the same values, then calls back.
                    // Any code that reads the fields from inside onSuccess therefore already sees
                    // the new record.
                    public void handleResponse(JSONObject response) {
                        long timingStartTime = System.currentTimeMillis();
                        String code = response.optString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        // optLong yields 0 for a missing field, which caches no entitlement; later
                        // calls then rely on the same-day rule for cacheTime.
                        long expire = response.optLong(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        // A response code equal to the decoded sentinel string is stored and
                        // returned as "". As a result, queryUserInfo later asks the server instead
                        // of comparing against that value.
                        if (StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ).equals(code)) {
                            code = "";
                        }
                        iIiil1 info = new iIiil1();
                        info.ii1l1(expire);
                        info.lliiliI1l(code);

                        InnerBuyService.setExpireTime(InnerBuyService.this, expire);
                        InnerBuyService.setCachedCode(InnerBuyService.this, code);
                        // Stamping the fetch time here turns on the same-day reuse in
                        // queryProducts for later calls.
                        InnerBuyService.setCacheTime(InnerBuyService.this, System.currentTimeMillis());

                        MMKV mmkv = MmkvManager.getMmkv(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        );
                        // Persists expire, code, fetch time and the current device key, so that a
                        // new instance built by the constructor can start from this record.
                        mmkv.encode(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                expire
                        );
                        mmkv.encode(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                code
                        );
                        mmkv.encode(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                InnerBuyService.getCacheTime(InnerBuyService.this)
                        );
                        mmkv.encode(
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ),
                                InnerBuyService.getUserKey(InnerBuyService.this)
                        );

                        // Runs only after the store has been written, so a crash inside the
                        // caller's callback cannot leave memory and store out of step.
                        resultCallback.onSuccess(info);
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235534L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long timingStartTime = System.currentTimeMillis();
                        // A failed request is reported through onSuccess with expire 0 and an
                        // empty code, not through an error. The fields and the store are left
                        // untouched.
                        iIiil1 info = new iIiil1();
                        info.ii1l1(0L);
                        info.lliiliI1l("");
                        resultCallback.onSuccess(info);
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235535L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                }
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Static entry point used by OrderPayCallback and WebPayCallback to report a payment outcome,
     * since postPayEvent is private.
     */
    public static void timedPostEvent(InnerBuyService service, String orderId, int payType, int code, String message) {
        long timingStartTime = System.currentTimeMillis();
        service.postPayEvent(orderId, payType, code, message);
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Packs the order id, pay type, result code and message into one JSON object and passes it to
     * EventTracker2 under a decoded event name. Both success callbacks call it with code 200 and
     * an empty message.
     */
    private void postPayEvent(String orderId, int payType, int code, String message) {
        long timingStartTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), orderId);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), payType);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), code);
            event.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), message);
        } catch (JSONException e) {
            // A failing put is only printed; the event is still tracked with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        EventTracker2.getInstance().trackEvent(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                event
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * This and the static accessors below give PayResponseHandler and the anonymous listeners
     * access to private state; the setters return the value they stored.
     */
    public static Application getApplication(InnerBuyService service) {
        long timingStartTime = System.currentTimeMillis();
        Application result = service.application;
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Called from the product response with System.currentTimeMillis(); memory only, since the
     * response handler persists the value itself.
     */
    public static long setCacheTime(InnerBuyService service, long time) {
        long timingStartTime = System.currentTimeMillis();
        service.cacheTime = time;
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return time;
    }

    /**
     * Goes through saveExpireTime, so unlike setExpireTime the value is persisted too, together
     * with the current device key.
     */
    public static void setExpireTimeAndSave(InnerBuyService service, long time) {
        long timingStartTime = System.currentTimeMillis();
        service.saveExpireTime(time);
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Memory only; the product response and queryUserInfo write MMKV themselves when they need the
     * code kept.
     */
    public static String setCachedCode(InnerBuyService service, String cachedCode) {
        long timingStartTime = System.currentTimeMillis();
        service.cachedCode = cachedCode;
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return cachedCode;
    }

    /**
     * Read back in the product response so that the persisted fetch time equals the one held in
     * memory.
     */
    public static long getCacheTime(InnerBuyService service) {
        long timingStartTime = System.currentTimeMillis();
        long result = service.cacheTime;
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // Cache management method
    private void clearCache() {
        // clearAll removes every entry of the CACHE_STORE_ID store but leaves the fields alone, so
        // the caller resets them afterwards.
        long timingStartTime = System.currentTimeMillis();
        MmkvManager.getMmkv(CACHE_STORE_ID).clearAll();
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Builds a fresh key on each call instead of returning savedKey, so the value persisted with a
     * record reflects the current device and config.
     */
    public static String getUserKey(InnerBuyService service) {
        long timingStartTime = System.currentTimeMillis();
        String result = service.buildDeviceKey();
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Called on each purchase and payment response. It leaves cacheTime and cachedCode unchanged
     * and only moves the expiry that queryProducts checks first. Example: a saved expire of 1
     * makes the next queryProducts answer from memory, while a saved 0 disables that shortcut.
     */
    private void saveExpireTime(long expireTime) {
        long timingStartTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        MMKV mmkv = MmkvManager.getMmkv(CACHE_STORE_ID);
        mmkv.encode(EXPIRE_KEY, expireTime);
        mmkv.encode(USER_KEY_FIELD, buildDeviceKey());
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Concatenates one field of DeviceInfoHelper.buildDeviceInfo, the SDK app key and the config
     * suffix. optString gives "" for a missing field, and the key then rests on the other two
     * parts. A change in any part makes queryProducts discard the cache.
     */
    private String buildDeviceKey() {
        long timingStartTime = System.currentTimeMillis();
        String key = DeviceInfoHelper.buildDeviceInfo(application).optString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        ) + SdkBootstrap2.getAppKey() + SdkBootstrap2.getAppConfig().getSuffix();
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return key;
    }

    /**
     * Memory only; the product response pairs it with explicit mmkv.encode calls.
     */
    public static long setExpireTime(InnerBuyService service, long time) {
        long timingStartTime = System.currentTimeMillis();
        service.expireTime = time;
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return time;
    }

    /**
     * The same request as queryCommodities, with a null page id.
     */
    @Override
    public void queryHistory(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        queryCommodities(null, successCallback, errorCallback);
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Needs the decoded array field in the response. If that field is absent or not an array,
     * optJSONArray returns null and the error callback receives code -1. Transport failures are
     * mapped through ApiError.fromError.
     */
    @Override
    public void queryCommodities(String pageId, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        httpClient.requestWithNullableFlag(
                pageId,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long timingStartTime = System.currentTimeMillis();
                        JSONArray items = ((JSONObject) response).optJSONArray(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        if (items != null) {
                            successCallback.onSuccess(items);
                        } else {
                            errorCallback.onError(new ApiError(
                                    -1,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            ));
                        }
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235535L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                },
                error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    errorCallback.onError(ApiError.fromError(error));
                    long callbackEndTime = System.currentTimeMillis();
                    if (callbackEndTime - callbackStartTime > 1703229235535L) {
                        System.out.println((callbackEndTime - callbackStartTime) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Only records the user id that later requests send. No cached data in fields or MMKV is
     * removed.
     */
    @Override
    public void clearCache(String userId) {
        long timingStartTime = System.currentTimeMillis();
        this.userId = userId;
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns null until clearCache(String) has been called.
     */
    @Override
    public String getUserId() {
        long timingStartTime = System.currentTimeMillis();
        String result = userId;
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Sends the current userId, which is null before clearCache(String). The response is handled
     * like queryCommodities: a missing array gives -1 and a transport error is mapped by
     * ApiError.fromError.
     */
    @Override
    public void queryOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        httpClient.requestWithOptionalParam(
                userId,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long timingStartTime = System.currentTimeMillis();
                        JSONArray items = ((JSONObject) response).optJSONArray(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        if (items != null) {
                            successCallback.onSuccess(items);
                        } else {
                            errorCallback.onError(new ApiError(
                                    -1,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            ));
                        }
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235535L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                },
                error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    errorCallback.onError(ApiError.fromError(error));
                    long callbackEndTime = System.currentTimeMillis();
                    if (callbackEndTime - callbackStartTime > 1703229235535L) {
                        System.out.println((callbackEndTime - callbackStartTime) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Checks a code in three stages: empty input fails at once, a non-empty cachedCode decides
     * locally, and only when no code is cached is the server asked.
     */
    @Override
    public void queryUserInfo(String code, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        // Null or empty input fails with -1 and sends no request; in this branch errorCallback may
        // be null.
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(
                        -1,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ));
            }
            long timingEndTime = System.currentTimeMillis();
            if (timingEndTime - timingStartTime > 1703229235535L) {
                System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // With a cached code the answer is decided locally and the server is never asked. An equal
        // code succeeds, and any other code fails with code 2, the same code as server status 2
        // below. Example: cachedCode "X" with input "Y" gives error 2.
        if (!TextUtils.isEmpty(cachedCode)) {
            if (cachedCode.equals(code)) {
                // Success passes a fixed decoded string, not the code itself.
                successCallback.onSuccess(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else {
                errorCallback.onError(new ApiError(
                        2,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ));
            }
            long timingEndTime = System.currentTimeMillis();
            if (timingEndTime - timingStartTime > 1703229235535L) {
                System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // Reached only when no code is cached; the code under test is sent as the request value.
        httpClient.requestWithValue(
                code,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long timingStartTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235535L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long timingStartTime = System.currentTimeMillis();
                        int statusCode = response.optInt(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        // Status 1 accepts the code and caches it in memory and in MMKV, so later
                        // calls take the local branch above. Statuses 2 and 3 pass through as
                        // error codes. Anything else, including a missing field for which optInt
                        // gives 0, becomes error 0.
                        switch (statusCode) {
                            case 1:
                                InnerBuyService.setCachedCode(InnerBuyService.this, code);
                                MMKV mmkv = MmkvManager.getMmkv(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                                mmkv.encode(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ), code);
                                successCallback.onSuccess(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                                break;
                            case 2:
                                errorCallback.onError(new ApiError(
                                        2,
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                ));
                                break;
                            case 3:
                                errorCallback.onError(new ApiError(
                                        3,
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                ));
                                break;
                            default:
                                errorCallback.onError(new ApiError(
                                        0,
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        )
                                ));
                                break;
                        }
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235535L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long timingStartTime = System.currentTimeMillis();
                        // Transport failures become code 500 with the Volley error message, which
                        // can be null.
                        errorCallback.onError(new ApiError(500, error.getMessage()));
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235535L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                }
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Maps the whole response JSON onto OrderStatus with fastjson; a null result yields error -1,
     * and transport failures go through ApiError.fromError.
     */
    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        httpClient.requestWithNullableValue(
                orderId,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long timingStartTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235534L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long timingStartTime = System.currentTimeMillis();
                        OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                        if (orderStatus != null) {
                            successCallback.onSuccess(orderStatus);
                        } else {
                            errorCallback.onError(new ApiError(
                                    -1,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            ));
                        }
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235534L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long timingStartTime = System.currentTimeMillis();
                        errorCallback.onError(ApiError.fromError(error));
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235534L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                }
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Accepts pay types 0, 1 and 2 only, and treats 0 as 1, so downstream code sees 1 or 2.
     * Example: 0 becomes 1, 2 stays 2, and 3 fails with -1 and sends no request.
     */
    @Override
    public void startPurchase(Activity activity, int payType, Il1l params, SuccessCallback<II1l1Ilii> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ApiError(
                    -1,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            ));
            long timingEndTime = System.currentTimeMillis();
            if (timingEndTime - timingStartTime > 1703229235535L) {
                System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        payType = payType == 0 ? 1 : payType;
        int finalPayType = payType;
        // The success side goes to PayResponseHandler, which saves the returned expiry and starts
        // the payment for finalPayType. The error side reports the code to AdTracker with a
        // decoded prefix before it notifies the caller.
        httpClient.requestWithFullParams(
                userId,
                params.Il1l(),
                params.II1l1Ilii(),
                finalPayType,
                params.lliiliI1l(),
                new PayResponseHandler(this, errorCallback, finalPayType, successCallback, activity),
                error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    ApiError apiError = ApiError.fromError(error);
                    AdTracker.reportCodeEvent(
                            apiError.getErrorCode(),
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + apiError.getMessage()
                    );
                    errorCallback.onError(apiError);
                    long callbackEndTime = System.currentTimeMillis();
                    if (callbackEndTime - callbackStartTime > 1703229235535L) {
                        System.out.println((callbackEndTime - callbackStartTime) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Fails with -1, before any request, unless a specific package is installed. Otherwise it
     * requests with pay type 2 and opens the decrypted session through AuthApi.
     */
    @Override
    public void requestPayment(Il1l parameters, SuccessCallback<II1l1Ilii> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        if (!AppUtils3.isPackageInstalled(
                application,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        )) {
            errorCallback.onError(new ApiError(
                    -1,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            ));
            long timingEndTime = System.currentTimeMillis();
            if (timingEndTime - timingStartTime > 1703229235535L) {
                System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // The pay type is fixed at 2 here, whatever the caller passed in parameters.
        httpClient.requestWithPageInfo(
                userId,
                parameters.Il1l(),
                2,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long timingStartTime = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235534L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long timingStartTime = System.currentTimeMillis();
                        if (response == null) {
                            errorCallback.onError(new ApiError(
                                    -1,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            ));
                            long timingEndTime = System.currentTimeMillis();
                            if (timingEndTime - timingStartTime > 1703229235534L) {
                                System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                            }
                            return;
                        }

                        // optString and optLong give "" and 0 for missing fields. An empty session
                        // then fails in decryption or opening and ends in error -1.
                        String encryptedSession = response.optString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        String returnUrl = response.optString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        long expireTime = response.optLong(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        // The expiry is saved before decryption, so it persists even when
                        // decryption or opening the URI throws. A missing field saves 0, which
                        // stops queryProducts from answering from memory.
                        InnerBuyService.setExpireTimeAndSave(InnerBuyService.this, expireTime);
                        try {
                            String session = StringCipher.decrypt(encryptedSession);
                            // Opens through SdkBootstrap2.getApplication() rather than the
                            // application field of this class.
                            AdModuleRegistry.getInstance(AuthApi.class).openUri(
                                    SdkBootstrap2.getApplication(),
                                    session
                            );
                            // Success carries the return URL from the response, not an order id.
                            II1l1Ilii result = new II1l1Ilii();
                            result.II1l1Ilii(returnUrl);
                            successCallback.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onError(new ApiError(
                                    -1,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            ));
                        }
                        long timingEndTime = System.currentTimeMillis();
                        if (timingEndTime - timingStartTime > 1703229235534L) {
                            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    }
                },
                error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    errorCallback.onError(ApiError.fromError(error));
                    long callbackEndTime = System.currentTimeMillis();
                    if (callbackEndTime - callbackStartTime > 1703229235535L) {
                        System.out.println((callbackEndTime - callbackStartTime) + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
        );
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Reuses the purchase flow with pay type 1 and the activity that ActivityUtils reports as on
     * top. The error checks and callbacks are therefore those of startPurchase.
     */
    @Override
    public void restorePurchase(Il1l params, SuccessCallback<II1l1Ilii> successCallback, ErrorCallback errorCallback) {
        long timingStartTime = System.currentTimeMillis();
        startPurchase(ActivityUtils.getTopActivity(), 1, params, successCallback, errorCallback);
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235535L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
