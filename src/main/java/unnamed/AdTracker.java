/*
 * Static, debug-only logging helpers for ad loading. Every public method first checks
 * SdkBootstrap2.isDebug() and returns at once when it is false, so nothing is logged from here
 * outside debug mode. When debug is on, each method builds a message from its arguments and from
 * shared SDK state (app config, position configs, session record, device identifiers) and writes
 * it through LogUtil at info or error level. Each method also times itself with
 * System.currentTimeMillis() and prints to standard output only when the elapsed time exceeds a
 * fixed constant. reportedIds is the only mutable state; reportOnce uses it to log each placement
 * key once, and reportDetails schedules two delayed main-thread checks.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 报告工具
 */
public class AdTracker {

    // 已输出过的统计项
    public static HashSet<String> reportedIds;

    /**
     * Logs the caller's message wrapped between two decoded fragments, always at info level.
     */
    public static void reportEvent(String message) {
        // The start time is taken before the debug check so that both the early return and the
        // normal exit measure the same span; every method below repeats this pattern.
        long blockStartTime = System.currentTimeMillis();

        // Debug gate: when debug mode is off the method returns before decoding any fragments or
        // calling LogUtil.
        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            // Elapsed milliseconds are compared with a fixed constant, and the duration is printed
            // only when it is larger.
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The first decoded value is the log tag and the second is the message prefix; the same
        // tag/message split is used by every LogUtil call in this class.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Takes no arguments and logs one fixed decoded message at info level when debug mode is on.
     */
    public static void reportDefault() {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a wrapped message and, when the loader is present, appends its ad source name.
     */
    public static void reportLoaderEvent(String message, AdLoader adLoader) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reassigning the parameter only changes this local copy; the caller's string is untouched
        // because Java strings are immutable and passed by value.
        message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The guard checks the source config, not the name itself, so a null getAdSourceName()
        // result is concatenated as the text "null".
        if (adLoader != null && adLoader.getSourceConfig() != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceName();
        }

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the level from two conditions: info when the call succeeded or PrivacyManager
     * reports logged out, error only when both are false.
     */
    public static void reportStatus(boolean successful) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: successful=false with isLoggedOut()=true still logs at info; successful=false
        // with isLoggedOut()=false takes the error branch.
        if (successful || PrivacyManager.getInstance().isLoggedOut()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Writes up to two independent info lines, so a call can log both, one or neither.
     */
    public static void reportAdInfo(AdInfo2 adInfo, String errorMessage) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so either skips the error line.
        if (!TextUtils.isEmpty(errorMessage)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        }

        if (adInfo != null) {
            // Fields are written in a fixed order (ad id, source type, sort order, slot id), each
            // preceded by its own decoded label.
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getSortOrder()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getSlotId());
        }

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an event code with its message, adding an extra suffix for two specific codes.
     */
    public static void reportCodeEvent(int event, String msg) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Starts empty so that any code other than 183002 and 183004 adds nothing after msg.
        String advance = "";
        if (event == 183002) {
            // For 183002 the middle fragment depends on the app config: one text when
            // getCacheTimeout() equals 1, another for any other value.
            advance = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (SdkBootstrap2.getAppConfig().getCacheTimeout() == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (event == 183004) {
            advance = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Final layout is prefix, event code, separator, msg, then the suffix chosen above; for
        // example event 183004 ends with that code's fixed suffix.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + advance);

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a message for an ad position, adding the position's strategy id when a config exists
     * and a suffix chosen from the message text; msg must not be null because contains is called
     * on it.
     */
    public static void reportPosition(String positionId, String msg) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String advance = "";
        // The lookup may return null for an unknown position id, in which case advance stays empty
        // and only the separators around it remain.
        PositionConfigBean positionConfigBean = AdPositionStore.getPositionConfig(positionId);
        if (positionConfigBean != null) {
            advance = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getStgId();
        }

        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + advance
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
        // 根据原始消息的内容追加后缀
        if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The suffix checks run in order and stop at the first match, so a message that
            // matches several groups gets only the earliest group's suffix; a message matching
            // none gets no suffix.
            text += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Any one of three substrings selects this second suffix.
            text += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Either of two substrings selects the third suffix.
            text += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Last check; when it fails too, text is logged unchanged.
            text += StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Logged at info level regardless of which suffix, if any, was added.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), text);

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportMessage(String message) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs each placement key at most once, tracked in the static reportedIds set.
     */
    public static void reportOnce(final AdLoaderBase2 loader) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The set is created lazily inside the debug path, so while debug mode is off it stays
        // null.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }

        // With a null loader nothing is logged, although the set may already have been created
        // above.
        if (loader != null) {
            // A key already in the set returns early; HashSet accepts null, so a null placement
            // key is also reported only once.
            if (reportedIds.contains(loader.getPlacementKey())) {
                long blockTime = System.currentTimeMillis() - blockStartTime;
                if (blockTime > 1703229235013L) {
                    System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The key is recorded before the lookup and log call, so later calls for it are
            // skipped even if the code below throws.
            reportedIds.add(loader.getPlacementKey());

            // When a target is found its name is logged; otherwise the loader's last error takes
            // its place.
            AdConfigRegistry.AdTarget target = AdConfigRegistry.loadTarget(loader.getPlacementKey());
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (target != null ? target.getName() : loader.getLastError()));

        }

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the wrapped message at info when successful and at error otherwise; both branches use
     * the same fragment layout.
     */
    public static void reportResult(String msg, boolean successful) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (successful) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success logs the current session id from SdkBootstrap2's session record; on failure logs
     * a fixed error text.
     */
    public static void reportFlag(boolean successful) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (successful) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap2.getSessionRecord().getSessionId());
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a typed message, picking a tag for a few known type codes and the level from the two
     * flags.
     */
    public static void reportWithType(int type, String msg, boolean limited, boolean testMode) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only types 5, 6, 7, 10, 10029 and 10030 get a tag; any other value leaves it empty so
        // the type number appears alone.
        String tag = "";
        if (5 == type) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == type) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == type) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == type) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == type) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == type) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // limited takes priority: it always logs at error. Info is used only when limited is false
        // and testMode is true. Example: limited=true, testMode=true logs at error; limited=false,
        // testMode=false also logs at error.
        if (limited) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (testMode) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a summary of an ad config and schedules two later checks on the main thread.
     */
    public static void reportDetails(AdConfig3 adConfig) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // A null config returns before any logging, so the delayed checks are not scheduled
        // either.
        if (adConfig == null) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The summary combines two choices: one fragment for getCacheTimeout() equal to 1 versus
        // any other value, and one for isEnabled() true versus false.
        String message = "";
        message += StringDecoder.decode(new byte[]{}, new byte[]{})
                + (adConfig.getCacheTimeout() == 1
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (adConfig.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Info level is used only when getCacheTimeout() is 1 and isEnabled() is false; every
        // other combination logs at error with an extra suffix. Example: timeout 1 and enabled
        // logs error; timeout 2 and disabled also logs error.
        if (adConfig.getCacheTimeout() != 1 || adConfig.isEnabled()) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }

        // The channel is compared against a decoded constant; a suffix is appended only when they
        // differ, and a null channel counts as different because equals is called on the constant.
        String channel = SdkBootstrap2.getChannelOrDefault();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getTtl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + (adConfig.isPreloadFlag()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // advertisingId must not be null since equals is called on it. A mismatch logs both ids at
        // error; a match logs the single id at info.
        String advertisingId = SdkBootstrap2.getAdvertisingId(SdkBootstrap2.getApplication());
        String androidId = DeviceInfo2.readAndroidId(SdkBootstrap2.getApplication());
        if (!advertisingId.equals(androidId)) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + advertisingId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + advertisingId);
        }

        // Posted to the main thread with a 5000 ms delay, so the consent state of item 0 is read
        // when the task runs, not when this method is called.
        ThreadUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task times itself separately from the enclosing method's
                // measurement.
                long blockStartTime = System.currentTimeMillis();

                if (!StandardDialogManager.isItemAgreed(0)) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long blockTime = System.currentTimeMillis() - blockStartTime;
                if (blockTime > 1703229235013L) {
                    System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000L);

        // After 60000 ms on the main thread, logs an error when AdPreloadManager is not preloading
        // at that moment.
        ThreadUtil.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                long blockStartTime = System.currentTimeMillis();

                if (!AdPreloadManager.getInstance().isPreloading()) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long blockTime = System.currentTimeMillis() - blockStartTime;
                if (blockTime > 1703229235013L) {
                    System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 60000L);

        // This measures only the synchronous part; the delayed tasks are not included.
        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs msgBody and, when typedLabel is present, its type and label; a null typedLabel leaves
     * only msgBody and its trailing separator.
     */
    public static void reportItem(String msgBody, TypedLabel typedLabel) {
        long blockStartTime = System.currentTimeMillis();

        if (!SdkBootstrap2.isDebug()) {
            long blockTime = System.currentTimeMillis() - blockStartTime;
            if (blockTime > 1703229235013L) {
                System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msgBody
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (typedLabel != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + typedLabel.getType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + typedLabel.getLabel() : ""));

        long blockTime = System.currentTimeMillis() - blockStartTime;
        if (blockTime > 1703229235013L) {
            System.out.println(blockTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
