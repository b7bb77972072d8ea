/*
 * Picks one privacy text out of a JSON list bundled in the app's assets and saves it in an
 * MMKV-backed store. loadPrivacyConfig does nothing if PrivacyManager reports a logout or the
 * version is empty. Otherwise it hands the work to TaskExecutor.executeTimed. The task parses the
 * asset into PrivacyConfigBean entries and finds the first entry whose categoryIn equals the
 * version. It formats that entry's categoryOut and content into a string and stores the result.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {
    public static void loadPrivacyConfig(String version) {
        long clockStart = System.currentTimeMillis();
        try {
            // These checks run on the caller's thread, so no task is queued when either condition
            // holds.
            if (PrivacyManager.getInstance().isLoggedOut() || TextUtils.isEmpty(version)) return;
            TaskExecutor.executeTimed(() -> {
                long taskStart = System.currentTimeMillis();
                try {
                    String str = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null asset string means no parsing is done and nothing is stored.
                    if (str != null) {
                        try {
                            List<PrivacyConfigBean> configBeanList = JSON.parseArray(str, PrivacyConfigBean.class);
                            for (PrivacyConfigBean privacyConfigBean : configBeanList) {
                                // Null entries are skipped. The break means that if several
                                // entries share the same categoryIn, only the first one is stored.
                                if (privacyConfigBean != null && version.equals(privacyConfigBean.categoryIn)) {
                                    String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyConfigBean.categoryOut, privacyConfigBean.content);
                                    MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or storage exception is printed and swallowed, leaving any
                            // earlier stored value unchanged.
                            e.printStackTrace();
                        }
                    }
                } finally {
                    // 耗时统计
                    long elapsed = System.currentTimeMillis() - taskStart;
                    if (elapsed > 1703229235089L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
