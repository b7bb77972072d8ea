/*
 * An AdLoader2 for one position config whose own load and show hooks do nothing: tryLoad and
 * canLoad return false, isEnabled returns true and showAd is empty. Its real work is to filter
 * child loaders, passing valid ones to the base appendLoader and logging invalid ones. When a
 * child loader reports ready, it is registered under adSourceName before the base class handles
 * that readiness. logPrefix is built once in the constructor from slotKey, the settings tag and
 * adType, and is reused in every log line.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader extends AdLoader2 {

    public PositionAdLoader(ClientSettings settings, PositionConfigBean config) {
        // super runs first, so slotKey and adType in the prefix hold the values the base
        // constructor set.
        super(settings, config);
        logPrefix = lIIl.iIiil1(new byte[]{}, new byte[]{}) +
                slotKey +
                lIIl.iIiil1(new byte[]{}, new byte[]{}) +
                settings.getTag() +
                lIIl.iIiil1(new byte[]{}, new byte[]{}) +
                adType +
                lIIl.iIiil1(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryLoad(AdLoader mLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234898L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader mLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // An invalid loader gets only a log line and never reaches the base class's list.
        if (mLoader.isValid()) {
            super.appendLoader(mLoader);
        } else {
            LogUtil.logInfo(logTag, logPrefix + mLoader + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234898L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234898L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234898L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234898L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader mLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoToFile(logTag, logPrefix + lIIl.iIiil1(new byte[]{}, new byte[]{}), loading);
        // With no observable, the ready loader is simply stored. Otherwise its earlier record is
        // logged and removed with the flag false, then it is stored again and moved to the head of
        // the loader order.
        if (observable == null) {
            putLoader(adSourceName, mLoader);
        } else {
            logBuffer.append(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            logAndRemove(mLoader, false);
            putLoader(adSourceName, mLoader);
            moveLoaderToHead(mLoader);
        }
        // The base handler is called last, so it sees the loader already stored under
        // adSourceName.
        super.onLoaderReady(mLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234898L) {
            System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
