// Stand-in for the Umeng crash SDK's callback (closed SDK, not served by a registry): extra text for a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
