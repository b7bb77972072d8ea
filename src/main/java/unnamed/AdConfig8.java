/*
 * Holds the settings for one ad (code, base URL, title, autoplay, close button, caching and the
 * loader to use), filled once by the nested Builder and then read through getters. After building,
 * only prependBaseUrl changes anything: it puts a prefix in front of the stored base URL.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig8 {
   private  String adCode;
private  String baseUrl;
private  String title;
private  boolean autoPlay;
private  boolean showClose;
private  boolean cacheable;

private  AdLoader loader;

   /**
    * Private, so instances come only from Builder.build, which sets every field directly.
    */
   private AdConfig8() {
    }


    public String getAdCode() {
        return adCode;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Puts the argument in front of the current value, so repeated calls stack prefixes: with
     * baseUrl "/list", prependBaseUrl("api") then prependBaseUrl("v1/") gives "v1/api/list".
     */
    public void prependBaseUrl(String baseUrl) {
        AdConfig8.this.baseUrl = baseUrl + this.baseUrl;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public String getTitle() {
        return title;
    }

    public static final class Builder {
        private boolean cacheable;
        private String adCode;
        private String baseUrl;
        private String title;
        private boolean autoPlay;
        private boolean showClose;
        private AdLoader loader;

        /**
         * The base URL is the only value taken at creation; the other fields stay null or false
         * until their setters run.
         */
        private Builder(String baseUrl) {
            this.baseUrl = baseUrl;
        }



        public static Builder create(String baseUrl) {
            return new Builder(baseUrl);
        }

        public Builder setCacheable(boolean cache) {
            this.cacheable = cache;
            return this;
        }
        public Builder setAdCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        public Builder setShowClose(boolean closeEnable) {
            this.showClose = closeEnable;
            return this;
        }
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * Copies the builder's current values into a new config, so one builder can build several
         * configs and later setter calls don't change configs already built.
         */
        public AdConfig8 build() {
            AdConfig8 adConfig = new AdConfig8();
            adConfig.baseUrl = this.baseUrl;
            adConfig.title = this.title;
            adConfig.adCode = this.adCode;
            adConfig.loader = this.loader;
            adConfig.showClose = this.showClose;
            adConfig.cacheable = this.cacheable;
            adConfig.autoPlay = this.autoPlay;
            return adConfig;
        }
    }
}
