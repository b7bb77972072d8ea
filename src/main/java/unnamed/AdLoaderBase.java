/*
 * Base loader logic shared by concrete ad loaders, covering ad-info reporting, price parsing and
 * request setup. A subclass overrides createAdObject, and reportAdInfo then reads bid and creative
 * fields from the returned object by reflection and hands them to AdInfoReporter. parseEcpm stores
 * the parsed price in the ecpm field, and getEcpmLevel later turns that stored state into a level
 * label. buildRequestParameters copies cached bid data into a request builder, and notifyError
 * routes failures to whichever listener type is attached.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * The ecpm field is shared state between parseEcpm, which writes it, and getEcpmLevel, which reads
 * it, so the level is only meaningful after a parse. The inherited fields loadMode, listener,
 * logTag, adType, positionId and appId are used here but never set in this class.
 */
public abstract class AdLoaderBase extends AdLoader {
    /**
     * 未提供价格。
     */
    private static final double ECPM_UNKNOWN = -1;
    /**
     * 初始值，尚未设置。
     */
    private static final double ECPM_NOT_SET = Double.MIN_VALUE;
    /**
     * 无法解析。
     */
    private static final double ECPM_PARSE_ERROR = -2;
    /**
     * 广告价格（解析值除以100）。
     * -1.没有设置eCPM。
     * -2.eCPM解析异常。
     */
    private double ecpm = ECPM_NOT_SET;

    public AdLoaderBase(Context context, AdLoaderBase2 adLoaderBase2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState,
                       String appId) {
        // All constructor arguments go to AdLoader unchanged, and the ecpm field starts at its
        // not-set marker.
        super(context, adLoaderBase2, positionConfigItem, adListener, viewState, appId);
    }

    /**
     * 反射读取广告对象的字段并上报。
     */
    @Override
    public void reportAdInfo() {
        long t0 = System.currentTimeMillis();
        Object adObj = null;
        // 获取广告对象失败时按null处理。
        try {
            // Without an override, createAdObject returns null. In that case, or when an override
            // throws any Throwable (which is logged here), all five values stay null.
            adObj = createAdObject();
        } catch (Throwable e) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String bidId = null;
        String requestId = null;
        String adId = null;
        String cid = null;
        String creativeType = null;
        if (null != adObj) {
            // 反射获取广告相关数据。
            ReflectUtils reflectUtils = ReflectUtils.reflect(adObj);
            // Each field is read by name through ReflectUtils. The interaction-type value is only
            // logged and never reported.
            Object bidIdObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object requestIdObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adIdObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object cidObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object creativeTypeObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object adFeedInteractionTypeObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A field value that is not a String, including null, leaves the matching local as
            // null rather than failing the cast.
            if (bidIdObj instanceof String) {
                bidId = (String) bidIdObj;
            }
            if (requestIdObj instanceof String) {
                requestId = (String) requestIdObj;
            }
            if (adIdObj instanceof String) {
                adId = (String) adIdObj;
            }
            if (cidObj instanceof String) {
                cid = (String) cidObj;
            }
            if (creativeTypeObj instanceof String) {
                creativeType = (String) creativeTypeObj;
            }
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cid + StringDecoder.decode(new byte[]{}, new byte[]{}) + creativeType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adFeedInteractionTypeObj);
        }
        // These setters run on every path, so null values are passed whenever no ad object or no
        // String field was found.
        AdInfoReporter.setAdId(adId);
        AdInfoReporter.setCreativeType(creativeType);
        AdInfoReporter.setCid(cid);
        AdInfoReporter.setRequestId(requestId);
        AdInfoReporter.setBidId(bidId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取eCPM分层标注。
     *
     * @return eCPM价格分层标注。
     */
    public final String getEcpmLevel() {
        long t0 = System.currentTimeMillis();
        // eCPM分层。
        String dftKwEcpm = StringDecoder.decode(new byte[]{}, new byte[]{});
        // An exact -1 (empty input) gets its own label. The not-set initial value gets a label
        // chosen by isLoaded. Any parsed price, and also the -2 parse-error marker, keep the
        // default label.
        if (ecpm == ECPM_UNKNOWN) {
            dftKwEcpm = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ecpm == ECPM_NOT_SET) {
            dftKwEcpm = isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dftKwEcpm;
    }

    /**
     * 根据AdLoader构建eCPM相关的键值数据。
     *
     * @param adLoader AdLoader实例，可为null。
     * @return eCPM的key-values数据。
     */
    public HashMap<String, Object> buildEcpmParams(AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        HashMap<String, Object> ecpmParams = new HashMap<>();
        if (null != adLoader) {
            // eCPM金额
            Integer amount = (int) (adLoader.getEcpm() * 100.0);
            ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            // 广告位层级。
            String positionId = adLoader.getSourceInfo().getPlacementId();
            if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(positionId)) {
                Integer position = 1;
                ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            } else if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(positionId)) {
                Integer position = 2;
                ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            } else if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(positionId)) {
                Integer position = 3;
                ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            } else if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(positionId)){
                Integer position = 4;
                ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            } else if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(positionId)) {
                Integer position = 5;
                ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            } else if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equals(positionId)) {
                Integer position = 9;
                ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            } else {
                Integer position = 10;
                ecpmParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ecpmParams;
    }

    /**
     * 解析eCPM价格字符串。
     *
     * @param ecpmStr 广告收益eCPM的字符串描述。
     * @return 解析值除以100后的eCPM。
     * 字符串为空时返回-1。
     * 无法解析时返回-2。
     */
    public final double parseEcpm(@Nullable String ecpmStr) {
        long t0 = System.currentTimeMillis();
        // For null or empty input, -1 is both stored and returned. A whitespace-only string is not
        // empty, so it goes on to parsing, throws, and ends as -2.
        if ((null == ecpmStr) || ecpmStr.isEmpty()) {
            ecpm = ECPM_UNKNOWN;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ECPM_UNKNOWN;
        }
        try {
            // The field is overwritten on every call. For example, "350" is stored as 3.5 after
            // the division.
            ecpm = Double.parseDouble(ecpmStr);
            ecpm = ecpm / 100.0D;
        } catch (Exception e) {
            // Any parse exception, such as NumberFormatException, replaces the field with -2 so
            // the caller gets a marker instead of an exception.
            ecpm = ECPM_PARSE_ERROR;
        }
        // The local copy is the returned value, so the result matches whatever the field holds
        // after the try block.
        double pm = ecpm;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pm;
    }

    public RequestParameters.Builder buildRequestParameters() {
        long t0 = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Cached bid data is looked up by ad type and load mode. When nothing is cached, the
        // builder is returned with no custom extensions added.
        ArrayMap<String, String> bidInfo = BidRecordCache.getInstance().getBidInfo(adType, isLoaded());
        LogUtil.verboseChunked(logTag,new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isLoaded()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((null != bidInfo) ? bidInfo.toString() : "").toString());
        if (null != bidInfo) {
            // Four entries are copied into the builder's custom extensions. A key missing from the
            // map passes a null value to addCustExt.
            String bidId = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidId);
            String requestId = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            String adId = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            String bidFloorPrice = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidFloorPrice);
            // The whole cached map is also recorded as text, but only when it exists.
            AdInfoReporter.setExtInfo(bidInfo.toString());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * 当前加载模式是否为5。
     *
     * @return true.加载模式为5;false.其他。
     */
    public final boolean isLoaded() {
        long t0 = System.currentTimeMillis();
        // True only when the inherited loadMode equals exactly 5. This value drives the cache
        // lookup in buildRequestParameters and the not-set branch of getEcpmLevel.
        boolean loaded = loadMode == 5;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaded;
    }

    /**
     * obj must not be null, since getClass is called on it. Only fields declared directly on the
     * runtime class are listed, not inherited ones.
     */
    public String dumpFields(Object obj) {
        long t0 = System.currentTimeMillis();
        Class<?> clazz = obj.getClass();
        StringBuilder builder = new StringBuilder();
        // The separator comes from a system property and is appended after the header line and
        // after every field.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lineSeparator);
        Field[] declaredFields = clazz.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            builder.append("  ")
                    .append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // An IllegalAccessException is ignored, so that field is printed with a null value
                // and the loop continues.
                value = field.get(obj);
            } catch (IllegalAccessException e) {
            }
            builder.append(value);
            builder.append(lineSeparator);
        }
        String string = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    public void notifyError(int code, String msg) {
        long t0 = System.currentTimeMillis();
        // With no listener attached, the error is dropped silently.
        if (null != listener) {
            // An AdListener2 receives both code and message wrapped in a TypedLabel. Any other
            // listener gets only the message through onAdFailed, and the code is lost.
            if (listener instanceof AdListener2) {
                ((AdListener2) listener).onAdError(new TypedLabel(code, msg));
            } else {
                listener.onAdFailed(msg);
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAvailable() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * The default returns null, which makes reportAdInfo report null for every field. Subclasses
     * override it to expose the object whose fields are read by reflection, and anything they
     * throw is caught by reportAdInfo.
     */
    public Object createAdObject() throws Throwable {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235462L) System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
