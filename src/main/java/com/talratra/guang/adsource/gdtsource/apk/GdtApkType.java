package com.talratra.guang.adsource.gdtsource.apk;

/** What GDT's open-or-install dialog was about (AppOpenInstallHelper): an app to install, one to open, or none. */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
