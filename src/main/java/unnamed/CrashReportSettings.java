/*
 * Switches crash reporting on or off using a boolean in the app's default shared preferences, and
 * configures the CrashHandler singleton to match. attach must run first. It stores the context,
 * registers this object as a preference listener and, when the flag reads true or is missing,
 * calls startReporting. startReporting hands the handler a report URI, the notification
 * interaction mode and a bundle of icon and string resource ids, then installs it and processes
 * pending reports. Later changes to that one preference key either rerun this setup or restore the
 * default handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.R;
import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_ERROR_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_TICKER_TEXT =   StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_NOTIFICATION_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_NOTIFICATION_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_DIALOG_ICON = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_DIALOG_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_DIALOG_TEXT =   StringDecoder.decode(new byte[]{}, new byte[]{});
	
	public static final String REPORT_URL_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_URL_SUFFIX =   StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String REPORT_PATH_SEGMENT = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String PREF_KEY_REPORT_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * Set by attach and read by startReporting, so startReporting would fail on a null context if
	 * it ran before attach.
	 */
	private Context context = null;
	public SharedPreferences preferences = null;
	
	private void startReporting() {
		AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

		// The URI, mode and extras are set before install and processPendingReports, so they are
		// already in place when those two calls run.
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.setReportUri(getReportUri());
		crashHandler.setReportingMode(getInteractionMode());
		crashHandler.setExtras(buildNotificationBundle());
		crashHandler.install(context.getApplicationContext());
		crashHandler.processPendingReports();

	}
	
	public Uri getReportUri() {
		// Joins a fixed prefix, the path from getReportPath and a fixed suffix. Overriding
		// getReportPath changes only the middle part.
		return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	public String getReportPath() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}
	
	/**
	 * Every value is a resource id, not text. The icons are platform drawables, and the ticker,
	 * titles and bodies for the notification and the dialog come from this module's string
	 * resources.
	 */
	public Bundle buildNotificationBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_ERROR_ICON, android.R.drawable.stat_notify_error);
		bundle.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
		bundle.putInt(KEY_NOTIFICATION_TITLE, R.string.crash_notif_title);
		bundle.putInt(KEY_NOTIFICATION_TEXT, R.string.crash_notif_text);
		bundle.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
		bundle.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
		bundle.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
		return bundle;
	}
	
	public void attach(Context context) {
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		// Registering here is what lets later edits to the flag reach onSharedPreferenceChanged.
		preferences.registerOnSharedPreferenceChangeListener(this);

		// A missing key defaults to true. If getBoolean throws, for example because a non-boolean
		// is stored under the key, the exception is swallowed and the flag stays false, so
		// reporting does not start.
		boolean isReportEnabled = false;
		try {
			isReportEnabled = preferences.getBoolean(PREF_KEY_REPORT_ENABLED, true);
        } catch (Exception ignored) {}
        if (isReportEnabled) {
			startReporting();
		} else {
			AppLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public ReportingInteractionMode getInteractionMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Changes to any other key are ignored.
		if (PREF_KEY_REPORT_ENABLED.equals(key)) {
			Boolean isReportEnabled = false;
			try {
				// Reads through the stored preferences field rather than the sharedPreferences
				// argument, with the same true default and the same swallowed-exception fallback
				// to false.
				isReportEnabled = preferences.getBoolean(PREF_KEY_REPORT_ENABLED, true);
			} catch (Exception ignored) {}
			if (isReportEnabled) {
				startReporting();
			} else {
				// Turning the flag off asks CrashHandler to restore the default handler. Turning
				// it on again reruns the whole startReporting sequence.
				CrashHandler.getInstance().restoreDefaultHandler();
			}
		}
	}
}
