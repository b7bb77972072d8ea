/*
 * Keeps a static map from string keys to ElapsedTimer objects and forwards named lifecycle calls
 * to them. createEntry must run first for a key: it builds the timer, pulls an optional number out
 * of the key text itself and stores it, replacing any earlier timer for that key. Apart from
 * getEntry, which just returns the timer or null, each method looks the key up and, if a timer
 * exists, calls exactly one recordMark method on it. A call for an unknown key is silently
 * ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskRegistry {
    /**
     * Shared by every static method. Entries are added or replaced only by createEntry and never
     * removed here, so a timer stays in the map after destroyEntry or releaseEntry.
     */
    private static Map<String, ElapsedTimer> entries = new HashMap<>();

    /**
     * Marks are recorded only into an existing timer. Calling this before createEntry for the key
     * drops the call rather than creating a timer.
     */
    public static void pauseEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkI();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resumeEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkN();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * releaseEntry records recordMarkD, while destroyEntry records the separate recordMarkD2.
     * Neither removes the key from the map.
     */
    public static void releaseEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkD();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * stopEntry maps to recordMarkR, which is not the mark used by releaseEntry or destroyEntry. A
     * maintainer matching method names to marks must check each one.
     */
    public static void stopEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkR();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same object held in the map, so anything done through it affects later mark
     * calls for the key. Null means createEntry was never called for that key.
     */
    public static ElapsedTimer getEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * refreshEntry records recordMarkO, whereas reloadEntry records recordMarkH, so the two are
     * not interchangeable.
     */
    public static void refreshEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkO();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * closeEntry records recordMarkK and leaves the entry in place, so later mark calls for the
     * key still reach the same timer.
     */
    public static void closeEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkK();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void destroyEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkD2();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the key itself. The key is split on a decoded delimiter, and the first token that
     * starts with a decoded prefix has that prefix removed and is read as a long. For example,
     * tokens "id" and "<prefix>42" yield 42, which goes into setMarkJ.
     */
    public static void createEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = new ElapsedTimer();
        // With returnDelims false, delimiter characters never come back as tokens, and
        // StringTokenizer treats each character of the decoded string as a separate delimiter.
        StringTokenizer tokenizer = new StringTokenizer(key, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long markValue = 0;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix in the token, not only the
                    // leading one, before parsing. Because both paths break, only the first
                    // matching token is ever considered.
                    markValue = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    // a malformed value ends the search with 0
                    break;
                }
            }
        }
        // When no token carries the prefix, the loop ends without a match and the timer gets 0.
        timer.setMarkJ(markValue);
        // put replaces any existing timer for the same key, so marks recorded on the earlier timer
        // are no longer reachable through this map.
        entries.put(key, timer);
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * startEntry records recordMarkE, while unlockEntry uses the distinct recordMarkE2.
     */
    public static void startEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkE();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * flushEntry records recordMarkP; like the other mark calls, it has no effect for a key that
     * createEntry never stored.
     */
    public static void flushEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkP();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * lockEntry records recordMarkF. Nothing here is actually locked, and nothing enforces pairing
     * with unlockEntry.
     */
    public static void lockEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkF();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unlockEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkE2();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reloadEntry records recordMarkH on the key's timer and does not rebuild it; only createEntry
     * creates a new timer.
     */
    public static void reloadEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkH();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * syncEntry records recordMarkS.
     */
    public static void syncEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkS();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * touchEntry records recordMarkL.
     */
    public static void touchEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkL();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hideEntry records recordMarkC and showEntry records recordMarkA. Either may be called
     * without the other.
     */
    public static void hideEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkC();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkA();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * commitEntry records recordMarkG.
     */
    public static void commitEntry(String key) {
        long start = java.lang.System.currentTimeMillis();
        ElapsedTimer timer = entries.get(key);
        if (timer != null) {
            timer.recordMarkG();
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235325L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
