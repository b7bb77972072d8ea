package unnamed;

import android.app.Activity;

/**
 * Makes the listener that shows a download's progress over an activity (UpdateConfig's default:
 * RedownloadDialog; DelegatingCallbackFactory hands the events to a listener of the caller's).
 */
public abstract class BaseNotifier {

    public abstract DownloadListener createCallback(UpdateInfo updateInfo, Activity activity);
}
