/*
 * Static accessors keep an auth token, the time it was saved, a label and a last-shown timestamp
 * in one named MMKV instance. Every accessor gets that instance through openStore, which asks
 * MmkvManager for it on each call. Each method also times itself with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed a fixed constant. Reads fall back to 0 or
 * "" when a key has never been written.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
	// 表名
	private static final String MOBILE_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Written only by setToken, right after the token itself.
	 */
	private static final String TOKEN_SAVED_AT = StringDecoder.decode(new byte[]{}, new byte[]{});

	private static final String UPDATE_LAST_SHOWN_AT = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});


	/**
	 * Returns the wall-clock milliseconds recorded by the last setToken call, or 0 if setToken has
	 * never run against this store.
	 */
	public static long getSavedAt() {
		long startTime = System.currentTimeMillis();
		long result = openStore().getLong(TOKEN_SAVED_AT, 0);
		long endTime = System.currentTimeMillis();
		// The timing print fires only above this constant; below it the method stays silent.
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}


	public static String getToken() {
		long startTime = System.currentTimeMillis();
		String result = openStore().getString(TOKEN_KEY, "");
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}


	/**
	 * The token is written first and the clock is read afterwards, so the saved time is never
	 * earlier than the token write.
	 */
	public static void setToken(String token) {
		long startTime = System.currentTimeMillis();

		openStore().encode(TOKEN_KEY, token);
		openStore().encode(TOKEN_SAVED_AT, System.currentTimeMillis());
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static String getLabel() {
		long startTime = System.currentTimeMillis();
		String result = openStore().getString(LABEL, "");
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * No instance is cached here, so every accessor call, and both writes in setToken, go back to
	 * MmkvManager.
	 */
	public static MMKV openStore() {

		long startTime = System.currentTimeMillis();
		MMKV store = MmkvManager.getMmkv(MOBILE_INFO);
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return store;
	}

	public static void setLabel(String label) {

		long startTime = System.currentTimeMillis();
		openStore().encode(LABEL, label);
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * The caller supplies the timestamp; unlike setToken, this method reads no clock for the
	 * stored value.
	 */
	public static void setLastShownAt(long timestamp) {
		long startTime = System.currentTimeMillis();
		openStore().encode(UPDATE_LAST_SHOWN_AT, timestamp);
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static long getLastShownAt() {
		long startTime = System.currentTimeMillis();
		long result = openStore().getLong(UPDATE_LAST_SHOWN_AT, 0L);
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1703229235027L)
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}
}
