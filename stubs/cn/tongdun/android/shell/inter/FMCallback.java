// Stand-in for the TongDun device-fingerprint SDK (closed SDK, no registry serves it): the callback that
// receives the blackBox token.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
