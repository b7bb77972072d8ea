/*
 * Wraps MMKV behind one shared instance: init runs first, then each store is opened by name with a
 * per-process prefix computed once and kept in a static field. Open times are printed only when
 * they exceed a fixed threshold.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * MMKV 管理器
 */
public class MmkvManager {
  private static String processPrefix;
  private static final MmkvManager INSTANCE = new MmkvManager();

  public static MmkvManager getInstance() {
    return INSTANCE;
  }

  public static MmkvManager getDefault() {
    return INSTANCE;
  }

  public void init() {
    // Must run before any getMmkv call, since MMKV has to be initialised before stores are opened.
    MMKV.initialize(Utils.getApp());
  }

  public MMKV mmkvWithId(String id) {
    return getMmkv(id);
  }

  public void clearAll() {
    MMKV.defaultMMKV().clearAll();
  }

  /**
   * 获取 MMKV 实例
   *
   * @param name 名称
   */
  public static MMKV getMmkv(String name) {
    long start = System.currentTimeMillis();
    initProcessPrefix();

    // The same name gives separate stores in processes whose prefixes differ.
    MMKV result = MMKV.mmkvWithID(processPrefix + name);
    long duration = System.currentTimeMillis() - start;
    if (duration > 1703229235337L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  private static void initProcessPrefix() {
    long start = System.currentTimeMillis();
    // The prefix is already computed; it is derived only once per process.
    if (processPrefix != null) {
      long duration = System.currentTimeMillis() - start;
      if (duration > 1703229235337L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    String process = ProcessUtils.getCurrentProcessName();
    // If the process name does not contain the decoded text, the prefix is empty and store names
    // stay unchanged.
    if (!process.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      processPrefix = "";
      long duration = System.currentTimeMillis() - start;
      if (duration > 1703229235337L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } else {
      // Otherwise the prefix is the process name with the decoded pattern replaced, plus a decoded
      // suffix.
      String processName = process.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
      processPrefix = processName;
      long duration = System.currentTimeMillis() - start;
      if (duration > 1703229235337L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
