/*
 * Forwards each RequestCallback event to the callback taken from a bound RequestBuilder2, and
 * turns any Throwable from the delegate into an onFailure call. Until bind is called the delegate
 * is null, so events are dropped. onCacheHit also uses hostConfig directly and fails into
 * onFailure without it.
 */
package unnamed;

import android.app.Activity;

public final class AdListenerProxy implements RequestCallback {
	private RequestCallback delegate;
	private RequestBuilder2 hostConfig;

	public void bind(RequestBuilder2 hostConfig) {
		this.hostConfig = hostConfig;
		delegate = hostConfig.getConfig();

	}

	@Override
	public void onStart2() {
		try {
			if (delegate != null) {
				delegate.onStart2();
			}
		} catch (Throwable e) {
			onFailure(e);
		}
	}

	@Override
	public void onSuccess(UpdateInfo ad) {
		try {
			if (delegate != null) {
				delegate.onSuccess(ad);
			}
		} catch (Throwable e) {
			onFailure(e);
		}

	}

	@Override
	public void onCacheHit(UpdateInfo ad) {
		try {
			if (delegate != null) {
				delegate.onCacheHit(ad);
			}
			AdDialog dd = hostConfig.getEncoder();
			dd.bind(hostConfig);
			dd.setUpdateInfo(ad);
			Activity activity = ActivityTracker.getInstance().getTopActivity();
			if (ActivityHandlers.isActive(activity) && hostConfig.getParser().onEvent(ad)) {
				DialogUtils.show(dd.createDialog(activity));
			} else {
				dd.startDownload();
			}
		} catch (Throwable e) {
			onFailure(e);
		}
	}

	@Override
	public void onFinish() {
		try {
			if (delegate != null) {
				delegate.onFinish();
			}
		} catch (Throwable e) {
			onFailure(e);
		}
	}

	@Override
	public void onFailure(Throwable t) {
		try {
			if (delegate != null) {
				delegate.onFailure(t);
			}
		} catch (Throwable tt) {
			tt.printStackTrace();
		}
	}

	@Override
	public void onCancel() {
		try {
			if (delegate != null) {
				delegate.onCancel();
			}
		} catch (Throwable e) {
			onFailure(e);
		}
	}
}
