/*
 * Keeps one bid record per level index in memory and mirrors the whole map to MMKV as a single
 * fastjson string. The one instance is built lazily through Holder, and its constructor loads the
 * stored string back into the map, so persisted records are present before any caller gets the
 * cache. putRecord and markShowed change the map and then call saveAsync, which rewrites every
 * record. getBidInfo reads a record, drops it if it is over a day old, and turns the rest into a
 * string map. Expiry is checked only in putRecord and getBidInfo; nothing removes stale entries on
 * a schedule.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String MMKV_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by level index, so each level holds at most one record; the concurrent sorted map
     * allows updates from several threads while JSON.toJSONString iterates it, without a
     * ConcurrentModificationException.
     */
    private final Map<Integer, BidRecordBean> records = new ConcurrentSkipListMap<>();
    /**
     * Field initializers run before the constructor body, so this is ready when loadRecords reads
     * it.
     */
    private final MMKV storage = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * INSTANCE is created when Holder is first initialized, which the JVM does once and
     * thread-safely, so the constructor and its load run at most once.
     */
    public static final class Holder {
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private Holder() { }

        public static BidRecordCache getInstance() {
            long startTime;
            startTime = System.currentTimeMillis();
            BidRecordCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    private boolean isProviderPresent() {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean present = ClassFinder.find(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return present;
    }

    public static BidRecordCache getInstance() {
        long startTime;
        startTime = System.currentTimeMillis();
        BidRecordCache instance = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Serializes the whole map, not just the changed record, and overwrites the single MMKV_KEY
     * entry.
     */
    private void saveRecords() {
        long startTime;
        startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(records);
        LogUtil.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        storage.encode(MMKV_KEY, json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing key yields the "" default, so nothing is parsed; a null or empty parse result
     * leaves the map untouched, and putAll merges rather than replaces.
     */
    private void loadRecords() {
        long startTime;
        startTime = System.currentTimeMillis();
        String dataString = storage.decodeString(MMKV_KEY, "");
        if (!TextUtils.isEmpty(dataString)) {
            LogUtil.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + dataString);
            Map<Integer, BidRecordBean> parsedRecords = JSON.parseObject(dataString, new TypeReference<Map<Integer, BidRecordBean>>() { });
            if (parsedRecords != null && !parsedRecords.isEmpty()) {
                records.putAll(parsedRecords);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The lambda reads records when it runs, so it saves whatever the map holds at that moment,
     * including changes made after this call.
     */
    private void saveAsync() {
        long startTime;
        startTime = System.currentTimeMillis();
        ThreadUtil.executeSerial(() -> saveRecords());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 86400000 ms is 24 hours: a record requested 25 hours ago gives 90000000 > 86400000 and is
     * expired, one from 23 hours ago is not.
     */
    private boolean isExpired(BidRecordBean record) {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean isExpired = System.currentTimeMillis() - record.requestTime > 86400000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    /**
     * isC2s is only logged; the new record is built from the remaining arguments in the order
     * shown.
     */
    public void putRecord(boolean isC2s, String clientAuctionId, String sessionId, String sourceName, String sourceId, int levelIndex, double ecpm, String currency, boolean isBidding, long requestTime) {
        long startTime;
        startTime = System.currentTimeMillis();
        LogUtil.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currency + StringDecoder.decode(new byte[]{}, new byte[]{}) + isC2s + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientAuctionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // A null sessionId or sourceId ends the call with no change and no save.
        if (sessionId == null || sourceId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BidRecordBean existing = records.get(levelIndex);
        if (existing != null && LogUtil.isEnabled()) {
            LogUtil.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(existing));
        }
        // Any one condition replaces the record: none stored, the stored one is over a day old,
        // its sessionId field differs from clientAuctionId, or its ecpm is strictly lower.
        // Example: a fresh stored record with matching id and ecpm 2.0 is replaced by a call with
        // 3.0, while 2.0 or 1.5 keeps it and skips the save.
        if (existing == null || isExpired(existing) || !clientAuctionId.equals(existing.sessionId) || existing.ecpm < ecpm) {
            records.put(levelIndex, new BidRecordBean(clientAuctionId, sessionId, sourceName, sourceId, levelIndex, ecpm, currency, isBidding, requestTime));
            saveAsync();
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1703229234994L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the level has no record or its record has expired; otherwise a new map
     * with a source entry from sourceType, a price entry, and entries chosen by preferC2sSource
     * and isShowed.
     */
    public ArrayMap<String, String> getBidInfo(int levelIndex, boolean preferC2sSource) {
        long startTime;
        startTime = System.currentTimeMillis();
        BidRecordBean record = records.get(levelIndex);
        if (record == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The removal is persisted, so later calls for this level see no record at all.
        if (isExpired(record)) {
            records.remove(Integer.valueOf(levelIndex));
            saveAsync();
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1703229234994L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayMap<String, String> result = new ArrayMap<>();
        // sourceType is compared against four fixed strings in order; the first match picks the
        // entry, and any other value falls to the last branch.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // (ecpm + ratio) × 100 is truncated by the int cast: ecpm 1.5 with ratio 0.25 gives "175",
        // ecpm 1.234 with ratio 0 gives 123.4, stored as "123".
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((record.ecpm + FeatureFlags2.getInstance().getRatio().doubleValue()) * 100.0));
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), preferC2sSource ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1703229234994L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null sessionId, no record, or a sessionId not equal to the record's sourceSessionId
     * changes nothing and skips the save.
     */
    public void markShowed(String placementId, String sessionId, int levelIndex) {
        long startTime;
        startTime = System.currentTimeMillis();
        LogUtil.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        BidRecordBean existing = records.get(levelIndex);
        if (existing != null && sessionId != null && sessionId.equals(existing.sourceSessionId)) {
            // The bean in the map is changed in place, so storage sees it only through the
            // following save.
            existing.isShowed = true;
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so only Holder creates the instance, with persisted records loaded before
     * getInstance returns it.
     */
    private BidRecordCache() {
        loadRecords();
    }
}
