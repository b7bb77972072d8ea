/*
 * Picks at most one cached ad entry per position type from two cache collections and reports it.
 * The constructor chains three filters, ValidityFilter wrapping PriceFilter wrapping ExpiryFilter,
 * so the innermost check runs first and an entry passes only if all three accept it. It also
 * builds a CompositeAdSource over BackupAdSource then LocalAdSource. fetchAd and refresh both ask
 * the composite for a map keyed by position type, in which the higher-eCPM entry wins each
 * position. fetchAd reads in plain mode and posts a MetricSnapshot or null to the main thread,
 * while refresh reads in refresh mode, drops entries marked used, and hands the map to the
 * listener on the calling thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存管理：按价格、时效、有效性挑选缓存广告。
 * <p>
 * 组合模式（CompositeAdSource），过滤器链（BaseFilter、ValidityFilter、ExpiryFilter、PriceFilter）
 */
public class AdCacheManager {
  /**
   * Log tag used by logEntries and fetchAd; the nested sources and filters build their own tag at
   * each log call.
   */
  private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * 缓存变化回调
   */
  private final AdListener3 callback;

  /**
   * 过滤器链
   */
  private final AdFilter filter;

  /**
   * Root of the source tree; every query goes through CompositeAdSource.getAds with the shared
   * filter chain.
   */
  private final AdSource source;
  public static final int MILLIS_PER_SECOND = 1000;
  public static final int DEFAULT_KEEP_COUNT = 10;
  /**
   * 60 * 1000 = 60000 ms; ExpiryFilter writes the same 60000L literal rather than using this
   * constant.
   */
  public static final int ONE_MINUTE_MILLIS = (60 * MILLIS_PER_SECOND);

  /**
   * Each filter calls its next filter before its own test. Because of that, the evaluation order
   * is expiry, then price, then validity, the reverse of the construction order shown here.
   */
  public AdCacheManager(AdListener3 listener) {
    this.callback = listener;
    // A null next ends the chain, so ExpiryFilter's own test is the first one evaluated for every
    // entry.
    ExpiryFilter expiryFilter = new AdCacheManager.ExpiryFilter(null);
    PriceFilter priceFilter = new AdCacheManager.PriceFilter(expiryFilter);
    this.filter = new AdCacheManager.ValidityFilter(priceFilter);
    BackupAdSource backupSource = new AdCacheManager.BackupAdSource();
    LocalAdSource localSource = new AdCacheManager.LocalAdSource();
    // The array order is the query order. On equal eCPM the entry already merged from the earlier
    // source is kept, unless plain mode finds a strictly newer candidate.
    this.source = new AdCacheManager.CompositeAdSource(new AdSource[]{backupSource, localSource});
  }

  /**
   * Thin wrapper that passes the raw map to logEntries, so the key and value types are assumed
   * rather than checked.
   */
  public static void logCache(HashMap ads) {
    long startTime = System.currentTimeMillis();
    logEntries(ads);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1703229234734L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Logs one line per position with a kind label: primary if isPrimaryKind, else secondary if
   * isSecondaryKind, else a third label. Null entries and entries without a loader are skipped. An
   * empty map produces a single line instead.
   */
  private static void logEntries(HashMap<Integer, AdCacheEntry> ads) {
    long startTime = System.currentTimeMillis();
    if (ads.size() > 0) {
      Iterator keyIterator = ads.keySet().iterator();

      while(keyIterator.hasNext()) {
        Integer positionType = (Integer)keyIterator.next();
        AdCacheEntry entry = ads.get(positionType);
        AdLoader loader = null;
        if (entry != null) {
          loader = entry.loader;
        }

        if (loader != null) {
          String kind = loader.isPrimaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isSecondaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
          LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + kind + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }
      }
    } else {
      LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1703229234734L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Must be called off the main thread: the whole cache is gathered and filtered on the caller's
   * thread each time, even though only one position is read.
   */
  @WorkerThread
  public void fetchAd(int positionType, ResultCallback<MetricSnapshot> resultCallback) {
    long startTime = System.currentTimeMillis();
    // Plain mode keeps entries marked used and breaks eCPM ties by creation time, so the entry
    // returned may already be used.
    HashMap ads = this.source.getAds(this.filter, false);
    AdCacheEntry entry = (AdCacheEntry)ads.get(positionType);
    if (entry == null) {
      LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Both branches post to the main thread, so resultCallback always runs there, possibly after
      // fetchAd has returned. A null result means no entry for this position passed the filters.
      ThreadUtil.runOnMainThread(() -> {
        long callbackStart = System.currentTimeMillis();
        resultCallback.onResult((MetricSnapshot)null);
        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1703229234734L) {
          System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      });
    } else {
      ThreadUtil.runOnMainThread(() -> {
        long callbackStart = System.currentTimeMillis();
        // The loader getters and getRemainingTime are read when the posted runnable runs, not when
        // the entry was selected, so the values reflect that later moment.
        resultCallback.onResult(new MetricSnapshot(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingTime()));
        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1703229234734L) {
          System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

      });
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1703229234734L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Unlike fetchAd, the listener is called directly on this worker thread rather than posted to
   * the main thread.
   */
  @WorkerThread
  public void refresh() {
    long startTime = System.currentTimeMillis();
    // In refresh mode, sources let a used entry take its position, ties merge the used flag, and
    // the composite then removes every used entry, so the listener sees only unused ones.
    HashMap ads = this.source.getAds(this.filter, true);
    if (this.callback != null) {
      // The guard means the listener always receives a map, possibly empty, never null.
      if (ads == null) {
        ads = new HashMap();
      }

      this.callback.onCacheChanged(ads);
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1703229234733L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  /**
   * Merges per-position results from its sources into one map, keeping the best entry per position
   * type.
   */
  public static final class CompositeAdSource implements AdSource {
    /**
     * Fixed-size list backed by the constructor's array; the order of the sources decides
     * tie-breaks in keepBest.
     */
    private final List<AdSource> sources;

    /**
     * Removes entries whose used flag is set, whatever their age. Keys are collected first and
     * removed in a second pass, because removing from a HashMap while iterating its entrySet would
     * throw ConcurrentModificationException. A null or empty map is left untouched.
     */
    private void removeExpired(HashMap<Integer, AdCacheEntry> ads) {
      long startTime = System.currentTimeMillis();
      if (ads != null && ads.size() > 0) {
        ArrayList usedKeys = new ArrayList();
        Iterator entryIterator = ads.entrySet().iterator();

        while(entryIterator.hasNext()) {
          Map.Entry mapEntry = (Map.Entry)entryIterator.next();
          AdCacheEntry entry = (AdCacheEntry)mapEntry.getValue();
          if (entry.getUsed()) {
            usedKeys.add((Integer)mapEntry.getKey());
          }
        }

        if (usedKeys.size() > 0) {
          Iterator keyIterator = usedKeys.iterator();

          while(keyIterator.hasNext()) {
            Integer positionType = (Integer)keyIterator.next();
            AdCacheEntry removed = ads.remove(positionType);
            if (removed != null) {
              AdLoader loader = removed.loader;
              String kind = loader.isPrimaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isSecondaryKind() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
              LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + kind + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234731L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }

    /**
     * Assumes the candidate and its loader are non-null, since both are dereferenced. Higher eCPM
     * replaces the existing entry; lower eCPM is ignored.
     */
    private void keepBest(HashMap<Integer, AdCacheEntry> ads, Integer positionType, AdCacheEntry candidate, boolean isRefresh) {
      long startTime = System.currentTimeMillis();
      if (!ads.containsKey(positionType)) {
        ads.put(positionType, candidate);
      } else {
        AdCacheEntry existing = ads.get(positionType);
        double existingEcpm;
        if (existing != null && existing.loader != null) {
          AdLoader existingLoader = existing.loader;
          existingEcpm = existingLoader.getEcpm();
        } else {
          // A missing existing entry or loader counts as 0.0, so any candidate with positive eCPM
          // replaces it.
          existingEcpm = 0.0D;
        }

        // 价格高者胜出；价格相同时，刷新模式合并已使用标记，否则保留较新的条目
        int compare = Double.compare(candidate.loader.getEcpm(), existingEcpm);
        if (compare > 0) {
          ads.put(positionType, candidate);
        } else if (compare == 0) {
          // In refresh mode the existing object stays but is marked used if either side was. For
          // example, backup supplies ecpm 30 unused and local supplies ecpm 30 used: the backup
          // entry becomes used, and removeExpired later drops the position.
          if (isRefresh) {
            if (existing.getUsed() || candidate.getUsed()) {
              existing.setUsed(true);
            }
          } else if (existing.getCreatedAt() < candidate.getCreatedAt()) {
            ads.put(positionType, candidate);
          }
        }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234731L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

    }

    /**
     * Never returns null; a source that returns null is skipped.
     */
    @Override
    public HashMap<Integer, AdCacheEntry> getAds(AdFilter adFilter, boolean isRefresh) {
      long startTime = System.currentTimeMillis();
      HashMap<Integer, AdCacheEntry> merged = new HashMap<>();

      for (AdSource adSource : this.sources) {
        HashMap<Integer, AdCacheEntry> ads = adSource.getAds(adFilter, isRefresh);
        if (ads != null) {
          for (Map.Entry<Integer, AdCacheEntry> mapEntry : ads.entrySet()) {
            this.keepBest(merged, mapEntry.getKey(), mapEntry.getValue(), isRefresh);
          }
        }
      }

      // Only refresh mode strips used entries, so plain-mode callers can receive them.
      if (isRefresh) {
        this.removeExpired(merged);
      }

      AdCacheManager.logCache(merged);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234731L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return merged;
    }

    private CompositeAdSource(AdSource... adSources) {
      this.sources = Arrays.asList(adSources);
    }
  }

  /**
   * Reads the sets of AdLoaderCache2.defaultPolicy() and yields at most one entry per set.
   */
  public static final class LocalAdSource implements AdSource {
    private LocalAdSource() {
    }

    @Override
    public HashMap<Integer, AdCacheEntry> getAds(AdFilter adFilter, boolean isRefresh) {
      long startTime = System.currentTimeMillis();
      // Sets are visited in the collection's order; within a SortedSet, entries come in the set's
      // comparator order, so the filters see entries in that order.
      Collection<? extends SortedSet<AdCacheEntry>> loaderSets = AdLoaderCache2.defaultPolicy().getAllSets();
      // An empty collection is only logged; the method still returns an empty map.
      if (loaderSets.size() == 0) {
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      HashMap<Integer, AdCacheEntry> ads = new HashMap<>();
      // 每个集合只取第一个通过过滤的条目
      Iterator<? extends SortedSet<AdCacheEntry>> setIterator = loaderSets.iterator();

      while(setIterator.hasNext()) {
        for (AdCacheEntry entry : setIterator.next()) {
          // The chain runs on each entry until one is accepted, so the filters log once for every
          // rejected entry before the pick.
          if (adFilter.accept(entry)) {
            AdLoader loader = entry.loader;
            int positionType = loader.getPositionType();
            // In refresh mode a used entry overwrites whatever an earlier set stored for the same
            // position. For example, set A yields unused x and set B yields used y for position 2:
            // plain mode keeps x, while refresh mode keeps y.
            if (isRefresh && entry.getUsed()) {
              LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
              ads.put(positionType, entry);
              break;
            }

            // Outside that case, the first set to supply a position keeps it, and later sets'
            // entries for that position are ignored.
            if (ads.get(positionType) == null) {
              LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
              ads.put(positionType, entry);
            }
            // Breaks even when nothing was stored, so entries after the first accepted one in a
            // set are never examined.
            break;
          }
        }
      }

      // Logging pass only; the map is not changed here.
      if (ads.size() > 0) {
        Iterator keyIterator = ads.keySet().iterator();

        while(keyIterator.hasNext()) {
          Integer positionType = (Integer)keyIterator.next();
          AdCacheEntry entry = ads.get(positionType);
          AdLoader loader = null;
          if (entry != null) {
            loader = entry.loader;
          }

          if (loader != null) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
          }
        }
      } else {
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ads;
    }
  }

  /**
   * Same selection rules as LocalAdSource, applied to the sets of AdLoaderCache2.defaultRanker().
   */
  public static final class BackupAdSource implements AdSource {
    private BackupAdSource() {
    }

    @Override
    public HashMap<Integer, AdCacheEntry> getAds(AdFilter adFilter, boolean isRefresh) {
      long startTime = System.currentTimeMillis();
      Collection<? extends SortedSet<AdCacheEntry>> loaderSets = AdLoaderCache2.defaultRanker().getAllSets();
      if (loaderSets.size() == 0) {
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      HashMap<Integer, AdCacheEntry> ads = new HashMap<>();
      // 每个集合只取第一个通过过滤的条目
      Iterator<? extends SortedSet<AdCacheEntry>> setIterator = loaderSets.iterator();

      while(setIterator.hasNext()) {
        for (AdCacheEntry entry : setIterator.next()) {
          if (adFilter.accept(entry)) {
            AdLoader loader = entry.loader;
            int positionType = loader.getPositionType();
            // Refresh-mode used entry replaces any earlier set's pick for this position, as in
            // LocalAdSource.
            if (isRefresh && entry.getUsed()) {
              LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
              ads.put(positionType, entry);
              break;
            }

            // First set to supply an unused pick for a position keeps it.
            if (ads.get(positionType) == null) {
              LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
              ads.put(positionType, entry);
            }
            break;
          }
        }
      }

      if (ads.size() > 0) {
        Iterator keyIterator = ads.keySet().iterator();

        while(keyIterator.hasNext()) {
          Integer positionType = (Integer)keyIterator.next();
          AdCacheEntry entry = ads.get(positionType);
          AdLoader loader = null;
          if (entry != null) {
            loader = entry.loader;
          }

          if (loader != null) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
          }
        }
      } else {
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234732L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ads;
    }
  }

  /**
   * Returns a map from position type to a single chosen entry. isRefresh switches between plain
   * selection and the refresh rules that favour, and then drop, used entries.
   */
  public interface AdSource {
    HashMap<Integer, AdCacheEntry> getAds(AdFilter adFilter, boolean isRefresh);
  }

  /**
   * Accepts an entry only if its position has a configured eCPM floor and the entry's eCPM meets
   * that floor.
   */
  public static final class PriceFilter extends BaseFilter {
    public PriceFilter(AdFilter nextFilter) {
      super(nextFilter);
    }

    @Override
    public boolean accept(AdCacheEntry entry) {
      long startTime = System.currentTimeMillis();
      boolean accepted = true;
      AdFilter nextFilter = this.next;
      if (nextFilter != null) {
        // The next filter runs first; this filter's own test applies only when the next one
        // accepted.
        accepted = this.next.accept(entry);
      }

      if (accepted) {
        AdLoader loader = entry.loader;
        int positionType = loader.getPositionType();
        double ecpm = loader.getEcpm();
        List<AdConfig7.EcpmConfig> ecpmConfigs = null;
        // Each getConfig call reloads the snapshot through BaseFilter.
        if (this.getConfig() != null) {
          ecpmConfigs = this.getConfig().highPriceUnShowRecycleFields;
        }

        // 只有配置了该广告位的价格门槛时才参与比较，否则不通过
        boolean matched = false;
        // The first config with a matching positionType decides, and the comparison is inclusive.
        // For example, with a floor of 50.0, an eCPM of 50.0 passes and 49.9 fails.
        if (ecpmConfigs != null) {
          for (AdConfig7.EcpmConfig ecpmConfig : ecpmConfigs) {
            if (positionType == ecpmConfig.positionType) {
              accepted = ecpm >= ecpmConfig.ecpm;
              LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmConfig.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
              matched = true;
              break;
            }
          }
        }

        // No config, no list, or no matching position rejects the entry. Since every entry goes
        // through this filter, a missing config leaves every source's result empty.
        if (!matched) {
          LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
          accepted = false;
        }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234731L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return accepted;
    }
  }

  /**
   * Accepts entries that have not timed out and whose age has reached the configured number of
   * minutes.
   */
  public static final class ExpiryFilter extends BaseFilter {
    public ExpiryFilter(AdFilter nextFilter) {
      super(nextFilter);
    }
//缓存清理策略之 时间控制
    @Override
    public boolean accept(AdCacheEntry entry) {
      long startTime = System.currentTimeMillis();
      boolean accepted = true;
      AdFilter nextFilter = this.next;
      if (nextFilter != null) {
        accepted = this.next.accept(entry);
      }

      if (accepted) {
        // Falls back to 10 minutes only when the config snapshot is missing.
        int cacheMinutes = 10;
        if (this.getConfig() != null) {
          cacheMinutes = this.getConfig().highPriceCacheTime;
        }

        long createdAt = entry.getCreatedAt();
        // Age is measured with elapsedRealtime, so createdAt must come from the same clock for the
        // subtraction to mean anything.
        long age = SystemClock.elapsedRealtime() - createdAt;
        int positionType = entry.loader.getPositionType();
        String loaderName = entry.loader.getLoaderName();
        boolean expired;

        // Timed-out entries are rejected before the age test, whatever their age.
        if (entry.isTimedOut()) {
          LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}) + age / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));
          accepted = false;
        } else {
          // With 10 minutes the threshold is 60000 * 10 = 600000 ms: an age of 600000 passes and
          // 599999 fails. A configured value of 0 or less lets every entry that has not timed out
          // pass, provided createdAt is on the same clock, so the age is not negative.
          if (age >= 60000L * (long)cacheMinutes) {
            expired = true;
          } else {
            expired = false;
          }

          LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderName)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(age / 1000L).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheMinutes).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
          // The result is the expired flag itself, so only entries at least cacheMinutes old get
          // through.
          accepted = expired;
        }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234733L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return accepted;
    }
  }

  /**
   * Outermost filter: its own test runs last and only on entries that already passed price and
   * expiry.
   */
  public static final class ValidityFilter extends BaseFilter {
    public ValidityFilter(AdFilter nextFilter) {
      super(nextFilter);
    }
//有效性过滤器
    @Override
    public boolean accept(AdCacheEntry entry) {
      long startTime = System.currentTimeMillis();
      boolean accepted = true;
      AdFilter nextFilter = this.next;
      if (nextFilter != null) {
        accepted = this.next.accept(entry);
      }

      if (accepted) {
        // isInvalid is called again for the log line, so the logged value is read separately from
        // the decision.
        accepted = !entry.loader.isInvalid();
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.getPositionType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.isInvalid()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234732L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return accepted;
    }
  }

 /**
  * Base for the chain: next is public and mutable, and a null next ends the chain.
  */
 public abstract static class BaseFilter implements AdFilter {
    public AdFilter next;

    public BaseFilter(AdFilter nextFilter) {
      this.next = nextFilter;
    }

    /**
     * Returns null when no snapshot is stored. The snapshot is loaded twice per call and nothing
     * is cached between calls.
     */
    public AdConfig7.FreqConfig getConfig() {
      long startTime = System.currentTimeMillis();
      AdConfig7.FreqConfig config = null;
      if (AdPositionStore.loadAdSourceSnapshot() != null) {
        config = AdPositionStore.loadAdSourceSnapshot().adReqFreqConfig;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1703229234731L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return config;
    }


  }

  /**
   * A single yes/no test per entry; chained filters combine results with logical AND.
   */
  public interface AdFilter {
    boolean accept(AdCacheEntry entry);
  }
}
