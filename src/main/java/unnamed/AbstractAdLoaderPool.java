/*
 * Keeps a capped set of ad loaders for one channel and guards it with a read-write lock. addLoader
 * compares the current size with maxCount. If there is room, it posts the loader's startLoading to
 * the main thread and then adds the loader to the set under the write lock. Both outcomes are
 * logged through recordLoad. removeLoader takes the write lock and removes by set equality,
 * falling back to a match on source id and ad id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Pool for ad loaders.
 */
public abstract class AbstractAdLoaderPool implements ChannelAdapter {
  /**
   * Log tag for recordLoad. It is built from the tag suffix of the first loader logged and then
   * reused for all later messages, even ones about other loaders.
   */
  public String cacheKey;
  /**
   * Taken by getLoaderCount, removeLoader and the insertion step of addLoader; getSize and
   * removeDuplicate do not take it themselves.
   */
  public final ReadWriteLock lock;
  public Set<AdLoader> loaders = new HashSet<>();
  /**
   * Capacity checked by addLoader. It stays 0 until setMaxCount is called, so every add is
   * rejected before then, since any size is at least 0.
   */
  public int maxCount;

  public AbstractAdLoaderPool() {
    this.lock = new ReentrantReadWriteLock();
  }

  @Override
  public void setMaxCount(int maxCount) {
    long start = System.currentTimeMillis();
    this.maxCount = maxCount;
    long duration = System.currentTimeMillis() - start;
    if (duration > 1703229234944L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int getLoaderCount() {
    long start = System.currentTimeMillis();
    // The read lock lets several counts run together while keeping writers out.
    this.lock.readLock().lock();

    int result;
    try {
      result = this.loaders.size();
    } finally {
      this.lock.readLock().unlock();
    }
    long duration = System.currentTimeMillis() - start;
    if (duration > 1703229234944L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public void removeLoader(AdLoader loader, boolean isReleased) {
    long start = System.currentTimeMillis();
    this.lock.writeLock().lock();

    try {
      // HashSet removal goes by equals/hashCode. When that finds nothing, removeDuplicate runs
      // while the write lock is still held, so its iterator removal does not overlap other locked
      // changes.
      if (!this.loaders.remove(loader)) {
        this.removeDuplicate(loader);
      }
    } finally {
      this.lock.writeLock().unlock();
    }
    long duration = System.currentTimeMillis() - start;
    if (duration > 1703229234944L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean addLoader(AdLoader loader) {
    long start = System.currentTimeMillis();
    // This one value is both checked and logged, so an accepted message shows the count before the
    // add. With maxCount 3, size 2 is accepted and logged as 2, while size 3 is rejected.
    int size = this.getSize();
    if (size >= this.maxCount) {
      this.recordLoad(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1703229234944L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    } else {
      // Loading is posted to the main thread before the loader enters the set; the insertion
      // itself happens on the calling thread.
      ThreadUtil.runOnMainThread(loader::startLoading);
      this.lock.writeLock().lock();

      try {
        this.loaders.add(loader);
      } finally {
        this.lock.writeLock().unlock();
      }

      this.recordLoad(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1703229234944L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
  }

  /**
   * Changes loaders through its iterator without locking, so it relies on removeLoader holding the
   * write lock. Only the first entry whose source id and ad id both equal the given loader's is
   * removed.
   */
  private void removeDuplicate(AdLoader loader) {
    Iterator<AdLoader> iterator = this.loaders.iterator();
    long start = System.currentTimeMillis();

    while(iterator.hasNext()) {
      AdLoader existing = iterator.next();
      if (existing.getSourceId().equals(loader.getSourceId()) && existing.getAdId().equals(loader.getAdId())) {
        iterator.remove();
        break;
      }
    }
    long duration = System.currentTimeMillis() - start;
    if (duration > 1703229234944L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Takes no lock, unlike getLoaderCount; addLoader uses it for the capacity check.
   */
  public int getSize() {
    long start = System.currentTimeMillis();
    int result = this.loaders.size();
    long duration = System.currentTimeMillis() - start;
    if (duration > 1703229234944L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  public void recordLoad(AdLoader loader, String message) {
    long start = System.currentTimeMillis();
    // TextUtils.isEmpty treats null and the empty string alike, so the key is built only while it
    // is unset.
    if (TextUtils.isEmpty(this.cacheKey)) {
      this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTagSuffix();
    }

    LogUtil.debugChunked(this.cacheKey, message);
    long duration = System.currentTimeMillis() - start;
    if (duration > 1703229234944L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
