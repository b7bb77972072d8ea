package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall implements Observer {

    public final static int DEFAULT_STATE = 1;
    private final static int MAX_CONCURRENT_LOADS = 25;
    public final static int INVALID_ID = -1;

    public boolean isLoading;

    public boolean isLoaded;

    public AdWaterfall parentWaterfall;
    private boolean isTimeout;
    public boolean isCanceled;
    private boolean hasCallback;
    public LoadCallback loadCallback;
    private AdLoadStrategy loadStrategy;
    public boolean isDestroyed;
    public AdLoader bestLoader;
    private AdLoader pendingLoader;
    public boolean isFinished;
    private AdLoader cachedLoader;
    private boolean isStarted = false;

    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());


    public final Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            long startTime = System.currentTimeMillis();

            if (msg.what == 1) {
                AdLoader adLoader = (AdLoader) msg.obj;
                AdLoadController2.getLoadedLoaders(AdLoadController2.this).put(adLoader, Boolean.TRUE);
                LogUtil.logInfoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                        + adLoader.getAdSource().getSourceType()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}), loading);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234877L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        }
    };
    private final Map<AdLoader, Boolean> loadedLoaders = new HashMap<>();
    private double highestEcpm = -1.0D;
    public boolean isBidding = false;

    public AdLoadController2(ClientSettings clientSettings) {
        super(clientSettings);
    }

    /**
     * Returns the first ready loader whose price beats the best successful one found so far,
     * or else the best successful loader.
     */
    private AdLoader findBestLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        AdLoader current = headLoader;
        AdLoader candidate = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234878L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                current = candidate;
                break;
            }
            if (current != adLoader) {
                if (current.isReady()) {
                    if (current.isValid()) {
                        if (candidate == null) {
                            if (current.ecpm != null) {
                                break;
                            }
                        } else {
                            Double d = current.ecpm;
                            if (d != null && d.doubleValue() > candidate.ecpm.doubleValue()) {
                                break;
                            }
                        }
                    }
                }
                if (current.isFinished) {
                    if (current.isSuccess) {
                        if (candidate == null) {
                            if (current.ecpm != null) {
                                candidate = current;
                            }
                        } else {
                            Double d2 = current.ecpm;
                            if (d2 != null && d2.doubleValue() > candidate.ecpm.doubleValue()) {
                                candidate = current;
                            }
                        }
                    }
                }
            }
            current = current.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    /**
     * True once every loader in the chain has finished without success and none is still pending.
     */
    private boolean allLoadersFailed() {

        long startTime = System.currentTimeMillis();

        for (AdLoader adLoader = headLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
            if (adLoader.isReady() && adLoader.isValid() && adLoader.isPending()) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
            if (adLoader.isFinished) {
                if (adLoader.isSuccess) {

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234878L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234878L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234878L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void startRealLoad() {
        long startTime = System.currentTimeMillis();
        this.isDestroyed = true;
        LogUtil.logInfoToFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), loading);
        prepareLoad(this.pendingLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234879L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
