/*
 * Static helpers for the statistics pipeline. createStat stamps each new Stat with an id and the
 * server time. buildUploadJson later turns a list of such stats into one upload object, computing
 * each stat's age from that stamp. The class also creates Handlers on dedicated HandlerThreads and
 * extracts a string list from a JSON array. Each method times itself and prints the elapsed time
 * when it exceeds a threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {
    /**
     * 构建一个Stat对象
     *
     * @param eventName 事件
     * @param data      内容
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject data) {
        // 记录当前时间
        long newStatStartTime = System.currentTimeMillis();
        // New stats start with both upload flags false. A null data object is stored as an empty
        // string, which buildUploadJson turns back into an empty JSON object.
        Stat stat = new Stat();
        // 打点生成的sessionId
        stat.sessionId = IdGenerator.generateId();
        stat.eventName = eventName;
        // 核心数据
        stat.content = data == null ? "" : data.toString();
        // The cache time is taken from ClockSync's server clock, not the device clock, so
        // buildUploadJson can subtract it from a later server time.
        stat.statCacheTime = ClockSync.getServerTime();
        stat.uploadEnable = false;
        // uploadSuccess标记是否已经上传成功
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - newStatStartTime;
        if (elapsed > 1703229235367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }


    /**
     * 创建一个运行在新线程上的Handler
     *
     * @param name     线程名
     * @param callback 回调
     */
    @NonNull
    public static Handler createLooperHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        // 记录当前时间
        long startTime = System.currentTimeMillis();
        // 开启线程
        HandlerThread thread = new HandlerThread(name);
        // The thread must be started before getLooper(), because getLooper waits until the thread
        // has prepared its looper. The thread keeps running until its looper is quit by a caller.
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }


    /**
     * 通过线程名创建一个Handler
     *
     * @param name 线程名
     */
    @NonNull
    public static Handler createNamedHandler(@NonNull String name) {
        // 记录当前时间
        long startTime = System.currentTimeMillis();
        // This passes a null callback, so messages go to the Handler's own dispatch and posted
        // Runnables run as usual.
        Handler handler = StatHelper.createLooperHandler(name, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 从JSON中提取字符串列表
     *
     * @param data 数据
     */
    @Nullable
    public static List<String> getStringList(JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // optJSONArray returns null when the decoded key is absent or its value is not an array.
        JSONArray jsonArray = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing array and an empty array both return null rather than an empty list, so
        // callers must null-check.
        if (jsonArray == null || jsonArray.length() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> list = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            // optString returns an empty string when the key is missing, so the list has one entry
            // per array element. Example: [{key:"a"},{}] gives ["a",""].
            String keyword = jsonArray.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            list.add(keyword);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 构建上传的包
     *
     * @param statList 数据集
     * @param upTime   时间
     */
    @Nullable
    public static JSONObject buildUploadJson(List<Stat> statList, long upTime) {
        // A JSONException from any entry aborts the whole batch. A null statList throws, because
        // only JSONException is caught.
        long startTime = System.currentTimeMillis();
        JSONObject uploadJson = new JSONObject();
        JSONArray dataJsonArray = new JSONArray();
        try {
            // One server time and one generated id are taken per call and shared by every entry in
            // this batch.
            long serverTime = ClockSync.getServerTime();
            String keySessionId = IdGenerator.generateId();
            for (Stat stat : statList) {
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject contentJson;
                // 取出打点原始数据
                if (TextUtils.isEmpty(stat.content)) {
                    contentJson = new JSONObject();
                } else {
                    // Stored content that is not valid JSON throws JSONException here and ends the
                    // loop.
                    contentJson = new JSONObject(stat.content);
                }
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keySessionId);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), upTime);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // Age of the stat at build time. Example: cached at server time 1000, batch built
                // at 4000, so the value is 3000.
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);
                dataJsonArray.put(statJson);
            }
            // The array is attached only after every stat converted without error. An empty
            // statList still attaches an empty array.
            uploadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJsonArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The object is returned only when it holds the decoded key checked here. After a
        // JSONException nothing was attached, so the result is null.
        if (uploadJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return uploadJson;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    public static void logError(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
