// Plain stand-in for the GDT (Tencent ads) SDK class of this name, which no registry serves: only the members the app calls.
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width, height;

    public ADSize(int width, int height) { this.width = width; this.height = height; }
}
