/*
 * Request body for an ad bid, mapped to JSON by fastjson through the JSONField names. It carries
 * impressions, optional currencies, app and device details, and an extension block. Each nested
 * static class mirrors one JSON object.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String id;

    /**
     * One entry per ad slot being requested; the Impression ids identify each slot within the
     * request.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    /**
     * Optional list of currency codes the request accepts.
     */
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public BidExt ext;

    public static class App{
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bundle")
        public String bundle;

        @Nullable
        @JSONField(name = "name")
        public String name;

    }

    public static class Device {
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;
        @Nullable
        @JSONField(name = "make")
        public String make;
        @Nullable
        @JSONField(name = "model")
        public String model;
        /**
         * Unlike the other nullable fields, os starts with a value produced by StringDecoder
         * rather than null.
         */
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @Nullable
        @JSONField(name = "osv")
        public String osv;
        @Nullable
        @JSONField(name = "language")
        public String language;
        @Nullable
        @JSONField(name = "geo")
        public Geo geo;
        /**
         * Device identifiers follow; the hashed device id, advertising id, and the ids in
         * DeviceExt all travel in the same object.
         */
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "ua")
        public String userAgent;
        /**
         * Screen height and width are primitive ints, so they are serialized as 0 when never set.
         */
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "w")
        public int width;
        /**
         * Connection type is also a primitive int that defaults to 0.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {
            /**
             * The JSON key is "long", which is a Java keyword, so the field is named lon.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "lat")
            public String lat;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }
    public static class Impression {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "tagid")
        public String tagId;
        @Nullable
        @JSONField(name = "video")
        public Video video;

        /**
         * Duration limits are boxed Integers so they can be left null, whereas the int height and
         * width always hold a value, defaulting to 0.
         */
        public static class Video {
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "w")
            public int width;
        }
    }

    /**
     * Request-level extensions; the Boolean flags are boxed so they can be left unset, while
     * buyerId carries no nullable marker.
     */
    public static class BidExt {
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @Nullable
        @JSONField(name = "opensdk_ver")
        public String opensdkVersion;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @JSONField(name = "buyer_id")
        public String buyerId;
    }
}
