// Stand-in for the CacheWebView library's cache-mode enum (ren.yale.android:cachewebviewlib, not served by Maven Central):
// only the type that CacheInterceptor reads.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL,
    FORCE
}
