// Stand-in for the TongDun device-fingerprint SDK (closed SDK, no registry serves it): the options that
// FMAgent.Builder builds.
package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

public class TDOption {
    final boolean production;
    final boolean installPackageList;
    final boolean sensor;
    final FMCallback callback;

    TDOption(boolean production, boolean installPackageList, boolean sensor, FMCallback callback) {
        this.production = production;
        this.installPackageList = installPackageList;
        this.sensor = sensor;
        this.callback = callback;
    }
}
