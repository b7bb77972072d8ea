// Plain stand-in for the Kuaishou ads SDK class of this name, which no registry serves: only the members the app calls.
package com.kwad.sdk.api;

public class KsImage {
    private final String url;

    public KsImage(String url) { this.url = url; }
    public String getImageUrl() { return url; }
}
