/*
 * Tracks three check items, each with a type and an agreed flag, in a lazily created singleton.
 * While SdkBootstrap2.isDebug() is true, it can show a dialog listing those items.
 * checkAndShowDialog must be called repeatedly: the first call records a timestamp, and a call
 * more than 20 seconds later reads a persisted flag. If that flag is not yet set, the dialog is
 * shown only when some item is not agreed, and then the flag is stored. isItemAgreed and
 * markItemAgreed find items by type, and only the shown flag is persisted. Most methods also time
 * themselves and print the elapsed milliseconds if they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准提示栏的显示管理类
 */
public class StandardDialogManager {

    /**
     * Holds the elapsedRealtime of the first counted check call, or -1 before one. That clock is
     * monotonic and unaffected by changes to the wall clock.
     */
    private long firstSeenTime = -1L;
    /**
     * Holds the persisted flag once it has been read. While true, every later check call returns
     * at once for the life of the process.
     */
    private boolean dialogShown;

    public interface StatusCodes {
        int STATE_GRANTED = 1;
        int STATE_DENIED = 2;
        int STATE_PENDING = 0;
    }

    /**
     * 检查项
     */
    public static class CheckItem {
        private int id;
        private int type;
        private String title;
        private String message;
        private boolean agreed;

        public CheckItem(int id, int type, String title, String message, boolean agreed) {
            super();
            this.id = id;
            this.type = type;
            this.title = title;
            this.message = message;
            this.agreed = agreed;
        }

        /**
         * A static accessor for the private flag; the timing around it covers only the field read.
         */
        public static boolean isAgreed(CheckItem item) {
            long sTime = System.currentTimeMillis();
            boolean b = item.agreed;
            long eTime = System.currentTimeMillis();
            if ((eTime - sTime) > 1703229235107L) {
                System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return b;

        }

        public static int getType(CheckItem item) {
            long sTime = System.currentTimeMillis();
            int i = item.type;
            long eTime = System.currentTimeMillis();
            if ((eTime - sTime) > 1703229235107L) {
                System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return i;

        }

        /**
         * Agreement only moves one way, because nothing in this class sets the flag back to false.
         */
        public void markAgreed() {
            long sTime = System.currentTimeMillis();
            agreed = true;
            long eTime = System.currentTimeMillis();
            if ((eTime - sTime) > 1703229235107L) {
                System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        }

        /**
         * Builds id and title each with a decoded suffix, then one of two decoded markers chosen
         * by agreed. An item that is not agreed also gets its message on a new indented line.
         */
        @Override
        public String toString() {
            long sTime = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(id + StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb.append(title + StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb.append(agreed?StringDecoder.decode(new byte[] {}, new byte[] {}) :StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (!agreed) {
                sb.append("\n " + message);
            }
            String s = sb.toString();
            long eTime = System.currentTimeMillis();
            if ((eTime - sTime) > 1703229235107L) {
                System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return s;

        }

    }

    /*-----------------------------------------------------------------------*
     * 单例构造相关
     *-----------------------------------------------------------------------*/
    private volatile static StandardDialogManager instance;

    /**
     * Creates items with ids 1 to 3 and types 0 to 2, all not agreed. The type is the key that
     * isItemAgreed and markItemAgreed match on.
     */
    private StandardDialogManager() {
        items = new ArrayList<>();
        items.add(new CheckItem(1, 0, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
        items.add(new CheckItem(2, 1, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
        items.add(new CheckItem(3, 2, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), false));
    }

    /**
     * Uses double-checked locking, where volatile lets threads that skip the lock see a fully
     * built list. A Throwable thrown by the constructor is timed and then rethrown.
     */
    public static StandardDialogManager getInstance() {
        long sTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardDialogManager.class) {
                try {
                    if (instance == null) {
                        instance = new StandardDialogManager();
                    }
                } catch (Throwable e) {
                    long eTime = System.currentTimeMillis();
                    if ((eTime - sTime) > 1703229235108L) {
                        System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        StandardDialogManager iRet = instance;
        long eTime = System.currentTimeMillis();
        if ((eTime - sTime) > 1703229235108L) {
            System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iRet;
    }


    /*-----------------------------------------------------------------------*
     * 成员定义区
     *-----------------------------------------------------------------------*/

    private List<CheckItem> items;
    /**
     * Joins each item's text with a newline only between entries, so three items give "a\nb\nc"
     * with no trailing newline.
     */
    public static String describeItems() {

        long sTime = System.currentTimeMillis();
        StandardDialogManager manager = getInstance();
        StringBuffer sb = new StringBuffer();
        int offset = 0;
        for (CheckItem item : manager.items) {
            if (offset != 0) {
                sb.append("\n");
            }
            offset++;
            sb.append(item.toString());
        }
        String s = sb.toString();
        long eTime = System.currentTimeMillis();
        if ((eTime - sTime) > 1703229235108L) {
            System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;

    }

    /**
     * 满足条件时显示检查提示
     * 
     * @param activity 当前界面
     */
    public static void checkAndShowDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode the call returns before the timestamp is ever recorded.
        if (!SdkBootstrap2.isDebug()) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229235108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (getInstance().dialogShown) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1703229235108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        StandardDialogManager manager = getInstance();
        // The first call only records the time, so the dialog can appear no earlier than a later
        // call. With a first call at 5000 ms, a call at 20000 does nothing because 15000 ≤ 20000,
        // while a call at 25001 goes on because 20001 > 20000.
        if (manager.firstSeenTime <= 0) {
            manager.firstSeenTime = SystemClock.elapsedRealtime();
        } else {
            if ((SystemClock.elapsedRealtime() - manager.firstSeenTime) > 20 * 1000) {// 超过20秒以上才弹出提示
                PrefsStore store = new PrefsStore(activity.getApplicationContext(), StringDecoder.decode(new byte[] {}, new byte[] {}));
                boolean dialogShown = store.getBooleanOrFalse(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Once the flag was stored in any earlier run, it is loaded here and the early
                // return above applies from then on.
                manager.dialogShown = dialogShown;
                if (!dialogShown) {
                    // The flag is set and stored even when every item is agreed and no dialog
                    // appears, so this check runs to completion at most once.
                    manager.dialogShown = true;
                    if (!manager.allItemsAgreed()) {
                        new CheckStandardDialog(activity).show(describeItems());
                    }
                    // 把此信息存起来
                    store.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1703229235108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 得到对应的状态
     */
    public static boolean isItemAgreed(int type) {
        // Returns the flag of the first item with the given type. A type with no item counts as
        // agreed.
        long sTime = System.currentTimeMillis();
        StandardDialogManager manager = getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getType(item) == type) {
                boolean b = CheckItem.isAgreed(item);
                long eTime = System.currentTimeMillis();
                if ((eTime - sTime) > 1703229235108L) {
                    System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return b;
            }
        }
        long eTime = System.currentTimeMillis();
        if ((eTime - sTime) > 1703229235108L) {
            System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;// 没有记录，那么就算是同意过了
    }

    /**
     * Only the first item of that type is marked, and an unknown type changes nothing.
     */
    public static void markItemAgreed(int type) {
        long sTime = System.currentTimeMillis();
        StandardDialogManager manager = getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getType(item) == type) {
                item.markAgreed();
                break;
            }
        }
        long eTime = System.currentTimeMillis();
        if ((eTime - sTime) > 1703229235108L) {
            System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads the static instance's list, which is this singleton. An empty list would count as all
     * agreed.
     */
    public boolean allItemsAgreed() {
        long sTime = System.currentTimeMillis();
        for (CheckItem item : instance.items) {
            if (!CheckItem.isAgreed(item)) {
                long eTime = System.currentTimeMillis();
                if ((eTime - sTime) > 1703229235108L) {
                    System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        }
        long eTime = System.currentTimeMillis();
        if ((eTime - sTime) > 1703229235108L) {
            System.out.println((eTime - sTime)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
}
