/*
 * Keeps a newest-first list of HistoryItem records as a single JSON array string under one key in
 * an MMKV store from MmkvManager. saveAsync hands each item to TaskExecutor, whose task loads the
 * list, puts the item at the front and writes the whole list back. The manager is a singleton
 * reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryManager {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String historyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null rather than an empty list when the store is unavailable, nothing is stored, or
     * the JSON fails to parse. Parse errors are swallowed.
     */
    private static List<HistoryItem> loadHistory() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if (mmkv != null ) {
            try {
                String json = mmkv.decodeString(historyKey,"");
                if (!TextUtils.isEmpty(json)) {
                    return   JSON.parseArray(json, HistoryItem.class);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }



    private static void addItem(HistoryItem item) {
        List<HistoryItem> list = loadHistory();
        if (list == null) {
            list = new ArrayList<HistoryItem>();
        }
        list.add(0,item);
        saveHistory(list);
    }
    private static void  saveHistory(List<HistoryItem> histories) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        // With no store available, the updated list is dropped without notice.
        if (mmkv == null ) {
            return;
        }
        mmkv.encode(historyKey,JSON.toJSONString(histories));
    }


    public void saveAsync(HistoryItem item) {
        TaskExecutor.getInstance().execute(() ->addItem(item));
    }

    public static HistoryManager getInstance() {
        return  SingletonHolder.getInstance();
    }

    private HistoryManager() {
        // 初始化预置MMKV对象
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * The JVM initializes this holder class on the first getInstance call, so INSTANCE is built
     * once and lazily.
     */
    public static class SingletonHolder {
        private static final HistoryManager INSTANCE = new HistoryManager();

        private SingletonHolder() {}

        public static HistoryManager getInstance() {
            return INSTANCE;
        }
    }
}
