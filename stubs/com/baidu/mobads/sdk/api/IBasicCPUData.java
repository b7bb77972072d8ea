// Plain stand-in for the Baidu ads SDK class of this name, which no registry serves: only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getVUrl();
}
