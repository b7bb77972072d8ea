/*
 * Builds a server-to-server ad bid request from app, screen, network and device identifier data,
 * sends it over one of two transports, and hands either a protobuf Resp or an error message to a
 * BidCallback. requestBid is the entry point: a feature flag picks either the protobuf path, which
 * posts a prebuilt Req message through ProtobufRequestFactory, or the JSON path, which serializes
 * a BidRequest with fastjson, posts it through a Volley queue and rebuilds a Resp by hand from the
 * JSON reply. Every method returns void, so results reach the caller only through the callback.
 * One shared instance, created through SingletonHolder with the application as context, serves all
 * calls.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton bid source; the private constructor means instances only come from SingletonHolder.
 */
public final class GdtBiddingSource extends BaseNetworkPresenter {
    // 处理请求的核心方法
    private void sendBidRequest(String appId, String adPlacementId, String gdtAppId, BidCallback<GDTS2SBiddingBean.Resp> getBid) {
        // Assembles ext, app, imp and device into one Req, which becomes the POST body of a
        // request whose reply is parsed starting from Resp's default instance. The buyer id goes
        // in ext, the placement id is the impression tagid, and the video size is the app screen
        // size. Parameters and app or device lookups are passed through NullableStringWrapper.wrap
        // before being set, since protobuf setters throw on null.
        long currentTimeMillis = System.currentTimeMillis();

        // 构造设备对象
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Maps the current network type to the numeric connection type: ethernet 1, wifi 2, 2G 4,
        // 3G 5, 4G 6; any other type keeps 0. For example, a phone on 3G sends 5.
        int connectType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectType = 6;
        }
        // 构造ext对象
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(NullableStringWrapper.wrap(gdtAppId))
                .build();

        // 构造app对象
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(NullableStringWrapper.wrap(appId))
                .setBundle(NullableStringWrapper.wrap(AppUtils.getAppPackageName()))
                .setName(NullableStringWrapper.wrap(AppUtils.getAppName()))
                .build();

        // 构造imp对象
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(NullableStringWrapper.wrap(adPlacementId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build()
                )
                .build();

        // 构造device对象
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(NullableStringWrapper.wrap(DeviceInfo2.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectType)
                .setIfa(NullableStringWrapper.wrap(DeviceInfo2.getImei(SdkBootstrap2.getApplication())))
                .setMake(NullableStringWrapper.wrap(Build.MANUFACTURER))
                .setModel(NullableStringWrapper.wrap(Build.MODEL))
                .setOsv(NullableStringWrapper.wrap(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(NullableStringWrapper.wrap(SdkBootstrap2.getIdProvider().getOaid()))
                        .setAndroidId(NullableStringWrapper.wrap(DeviceInfoHelper.getDeviceId(SdkBootstrap2.getApplication())))
                        .build())
                .build();

        // 构造请求对象
        ProtobufRequestFactory request = (ProtobufRequestFactory) ProtobufRequestFactory.createBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setDefaultMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfoHelper.buildSignature(DeviceInfoHelper.getConfiguredVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                .method(Request.Method.POST)
                .setListener(response -> {
                    // Runs when the factory delivers a parsed Resp. The reply is printed as
                    // protobuf text only when logging is enabled, so printToString is skipped
                    // otherwise; the response then goes unchanged to onSuccess.
                    long callbackStart = System.currentTimeMillis();

                    // 日志
                    if (LogUtil.isEnabled()) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // 成功回调
                    getBid.onSuccess(response);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703229235196L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener((error) -> {
                    // The error path forwards only the error's message text, so the caller
                    // receives a String and not the error object.
                    long callbackStart = System.currentTimeMillis();

                    // 失败回调
                    getBid.onError(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703229235196L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();

        // 请求服务
        request.execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内部实现单例的安全方式
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM performs once under a
         * lock, so concurrent first calls share one instance.
         */
        private final static GdtBiddingSource instance = new GdtBiddingSource();

        /**
         * Private so the holder itself is never instantiated.
         */
        private SingletonHolder() {}

        /**
         * Returns the holder's instance; the outer getInstance delegates to this method.
         */
        public static GdtBiddingSource getInstance(){
            long currentTimeMillis = System.currentTimeMillis();
            GdtBiddingSource result = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229235195L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取单例
     *
     * @return 本类实例
     */
    public static GdtBiddingSource getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Touching SingletonHolder here is what first triggers creation of the instance.
        GdtBiddingSource result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构造方法，使用当前应用程序作为上下文
     *
     * @see SingletonHolder
     */
    private GdtBiddingSource() {
        // The application object is the context the base class receives, and it lives as long as
        // this singleton does.
        super(SdkBootstrap2.getApplication());
    }

    /**
     * 处理请求的核心方法
     *
     * @param oaid                请求的appid
     * @param tagid               广告ID
     * @param buyer_id            买方ID
     * @param ip                  设备的ip
     * @param biddingServiceCallb 结果回调
     */
    private void sendJsonBidRequest(String oaid, String tagid, String buyer_id, String ip, final BidCallback<GDTS2SBiddingBean.Resp> biddingServiceCallb) {
        // Fills a plain BidRequest object field by field, serializes it, adds a POST to the
        // request queue and returns. Every outcome, including a failure before sending, reaches
        // the caller through biddingServiceCallb.
        long currentTimeMillis = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();

        // The request and its single impression each get their own id from IdGenerator.
        bidRequest.id = IdGenerator.generateId();

        // Exactly one video impression is sent; its size is the app screen height and width, and
        // tagId carries the ad placement id.
        List<BidRequest.Impression> imp = new ArrayList<>();
        // 视频广告
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = IdGenerator.generateId();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = tagid;
        imp.add(impression);

        bidRequest.impressions = imp;

        BidRequest.App app = new BidRequest.App();
        // The first parameter, named oaid, is used as the app id here; requestBid passes its appid
        // argument into it.
        app.id = oaid;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        // Device height comes from the full screen height and width from the app screen width;
        // these two values are also the fallback size for bids in the reply.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Uses the same network-to-number mapping as the protobuf path: ethernet 1, wifi 2, 2G 4,
        // 3G 5, 4G 6, anything else 0.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
// 获取手机IMEI
        device.ifa = DeviceInfo2.getImei(SdkBootstrap2.getApplication());
        // didMd5 is the MD5 digest of the same identifier placed in ifa, so both fields describe
        // one device id.
        device.didMd5 = Md5Utils.md5(device.ifa);
        // ip is sent only on this path; the protobuf request sets no ip.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;

        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osv = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The device extension carries the OAID from the id provider and the Android id from
        // DeviceInfoHelper.
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SdkBootstrap2.getIdProvider().getOaid();
        deviceExt.androidId = DeviceInfoHelper.getDeviceId(SdkBootstrap2.getApplication());
        device.ext = deviceExt;
        bidRequest.device = device;

        BidRequest.BidExt ext = new BidRequest.BidExt();
        ext.buyerId = buyer_id;
        bidRequest.ext = ext;

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {

            // fastjson turns the object into a string and org.json parses it back, because
            // BaseRequest4 takes a JSONObject body. A failure here skips sending and goes to the
            // outer catch.
            JSONObject requestJson = new JSONObject(JSON.toJSONString(bidRequest));

            // Request logging brackets the url and the JSON body between two verbose lines.
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The url and body are fixed here and captured by both listeners, which log that same
            // url alongside the reply or error.
            RequestQueueManager.getDefaultQueue(SdkBootstrap2.getApplication()).add(new BaseRequest4<>(Request.Method.POST, url, requestJson, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long callbackStart = System.currentTimeMillis();

                    LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                    LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        // Top-level response fields are copied with optString, so a missing key
                        // becomes an empty string and not an exception.
                        GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                        // A missing or empty seatbid array leaves the Resp with no seatbids, and
                        // that Resp is still reported through onSuccess.
                        JSONArray seatbidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (seatbidArray != null && seatbidArray.length() > 0) {
                            for (int i = 0; i < seatbidArray.length(); i++) {
                                JSONObject seatbidObject = seatbidArray.optJSONObject(i);
                                // Entries that are not JSON objects are skipped rather than
                                // failing the whole reply.
                                if (seatbidObject == null) {
                                    continue;
                                }
                                GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatbidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                JSONArray bidArray = seatbidObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                // A seat with no bids is still added, carrying only its seat name.
                                if (bidArray != null && bidArray.length() > 0) {
                                    for (int j = 0; j < bidArray.length(); j++) {
                                        JSONObject bidObject = bidArray.optJSONObject(j);
                                        if (bidObject == null) {
                                            continue;
                                        }
                                        // Price is read as text and parsed with
                                        // Double.parseDouble; text that is not a number throws
                                        // NumberFormatException, which the catch below turns into
                                        // onError, dropping the whole reply. A missing h or w
                                        // falls back to the device size sent in the request. For
                                        // example, with a device height of 2340, a bid without h
                                        // gets 2340.
                                        seatBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                .setPrice(Double.parseDouble(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                .setLurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setNurl(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setId(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setImpid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setCid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setCrid(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setBundle(bidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setH(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                .setW(bidObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                .build());
                                    }
                                }
                                // Each seat is added once its bids are collected, keeping the
                                // order of the reply.
                                builder.addSeatbid(seatBuilder.build());
                            }
                        }
                        // onSuccess runs only if every field parsed, and it sits outside the loops
                        // so the caller gets one callback per reply.
                        biddingServiceCallb.onSuccess(builder.build());
                    } catch (Exception e) {
                        // Any parse failure is reported with the exception message only.
                        biddingServiceCallb.onError(e.getMessage());
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703229235196L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long callbackStart = System.currentTimeMillis();
                    // Starts from a default message and takes the Volley error's message when an
                    // error object is present.
                    String errmsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (error != null) {
                        errmsg = error.getMessage();
                    }

                    LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errmsg);
                    LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The error is logged first, then forwarded as text.
                    biddingServiceCallb.onError(errmsg);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1703229235196L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }));
        } catch (Exception e) {
            // Catches failures while building the JSON or enqueueing, so the caller still hears
            // back even when no request was sent.
            biddingServiceCallb.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; both request paths set their own url instead of using a base url.
        return null;
    }

    /**
     * Public entry point; the callback is invoked later by whichever path runs.
     */
    public void requestBid(String appid, String tagid, String gdtBuyerId, String localIp, final BidCallback<GDTS2SBiddingBean.Resp> biddingServiceCallb) {
        long currentTimeMillis = System.currentTimeMillis();
        // When FeatureFlags2 reports disabled, the protobuf path runs and localIp is not used.
        // When it is enabled, the JSON path runs and sends localIp as the device ip.
        if (!FeatureFlags2.getInstance().isEnabled()) {
            sendBidRequest(appid, tagid, gdtBuyerId, biddingServiceCallb);
        } else {
            sendJsonBidRequest(appid, tagid, gdtBuyerId, localIp, biddingServiceCallb);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
