/*
 * Mutable bean that describes one available update. It holds the download URL, a forced flag, the
 * title and content text, the version code and name, an ignore flag and an md5 string. It has
 * plain getters and setters and no validation, so any field may be null, or zero for versionCode,
 * until it is set.
 */
package unnamed;

public class UpdateInfo {

    private String updateUrl;
    /**
     * Defaults to false until setForced is called.
     */
    private boolean forced;
    private String updateContent;
    private int versionCode;
    private String updateTitle;
    private String versionName;
    /**
     * Defaults to false; only setIgnore changes it.
     */
    private boolean ignore;
    private String md5;

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Leaves out updateTitle and md5, so two objects that differ only in those fields print the
     * same text.
     */
    @Override
    public String toString() {
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }
}
