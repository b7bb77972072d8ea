/*
 * Keeps string key-value pairs in a Java Properties file stored outside the app's private storage.
 * On Android 10 and later the file is an entry in the shared MediaStore images collection, found
 * again through a timestamp saved in MMKV; on older versions it is a plain file under the storage
 * root. getString and putString act only when DebugConfig is enabled and a permission is granted,
 * and otherwise return the default or do nothing. On the MediaStore path each read or write first
 * calls createEntryIfMissing, then queryStoredUri resolves and caches the entry's Uri, and a
 * HashMap keeps values already read or written. deleteOtherFiles removes other matching entries
 * and asks for user consent through SAFTransActivity when the system throws
 * RecoverableSecurityException.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Used as a process-wide singleton through getInstance. Most methods are synchronized on the
 * instance, but createEntryIfMissing is public and unsynchronized, so it is only guarded when
 * reached through the synchronized MediaStore methods.
 */
public class MediaStoreProps {
    /**
     * MMKV key holding the creation timestamp of the current MediaStore entry; an empty value
     * means no entry is recorded and createEntryIfMissing will insert one.
     */
    private static final String KEY_CREATE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Values read or written on the MediaStore path. It is never cleared, so once a key is cached,
     * later changes to the entry made outside this instance are not seen for that key.
     */
    private final Map<String, String> cache = new HashMap<>();
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile MediaStoreProps instance = null;
    /**
     * Separate MMKV store; in this class it holds only the creation timestamp.
     */
    private final MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private static final String RESERVED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name prefix for MediaStore entries; createEntryIfMissing appends the current millisecond
     * count, giving one distinct name per created entry.
     */
    private static final String FILE_NAME_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfig5.NAME_SUFFIX;
    /**
     * Relative directory shared by the MediaStore entries and, through LOCAL_FILE_PATH, by the
     * file used below Android 10.
     */
    private static final String RELATIVE_PATH = StoragePaths.PUBLIC_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 本地文件路径
     */
    private static final String LOCAL_FILE_PATH = StoragePaths.ROOT_DIR + File.separator + RELATIVE_PATH + File.separator + FILE_NAME_PREFIX
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Uri of the current entry once a lookup succeeds. It is set only on a hit, so a miss makes
     * every later call query again.
     */
    private Uri cachedUri;

    @RequiresApi(29)
    private void handleRecoverableSecurityException(RecoverableSecurityException recoverableSecurityException) {
    }

    /**
     * 查询存储的Uri
     */
    private Uri queryStoredUri() {
        // A cached Uri skips the ContentResolver query entirely.
        Uri uri = this.cachedUri;
        if (uri != null) {
            return uri;
        }
        String value = this.mmkv.decodeString(KEY_CREATE_TIME); // 从键值对读取
        ContentResolver contentResolver = IntentHelper.getApplication().getContentResolver();
        Uri contentUri = IMAGES_URI;
        // 查询特定条件的URI
        Cursor cursor = contentResolver.query(contentUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri storedUri = null;
        // 如果结果不为空，且有数据
        if (cursor != null && cursor.moveToFirst()) {
            storedUri = ContentUris.withAppendedId(contentUri, cursor.getLong(0));
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + storedUri;
        }
        // 关闭cursor
        if (cursor != null) {
            cursor.close();
        }
        // A failed lookup leaves any earlier cached value untouched and returns null.
        if (storedUri != null) {
            this.cachedUri = storedUri;
        }
        return storedUri;
    }

    private MediaStoreProps() {
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once created, the second
     * check inside the lock stops two threads from both constructing.
     */
    public static MediaStoreProps getInstance() {
        if (instance == null) {
            synchronized (MediaStoreProps.class) {
                if (instance == null) {
                    instance = new MediaStoreProps();
                }
            }
        }
        return instance;
    }


    /**
     * Same query pattern as queryStoredUri, but takes the last row. With a null sort order this is
     * the last row in the provider's default order, and the result is not cached.
     */
    private Uri queryLatestUri() {
        ContentResolver contentResolver = IntentHelper.getApplication().getContentResolver();
        // 查询最后一个
        Cursor cursor = contentResolver.query(IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        Uri latestUri;
        // 若不为空
        if (cursor != null && cursor.moveToLast()) {
            latestUri = ContentUris.withAppendedId(IMAGES_URI, cursor.getLong(0));
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + latestUri;
        } else {
            latestUri = null;
        }
        // 关闭cursor,只要被创建就需要被关闭
        if (cursor != null) {
            cursor.close();
        }
        return latestUri;
    }

    // 对于API 29，使用MediaStore来保存属性
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void putToMediaStore(String key, String value) {
        // Ensures an entry exists, so the lookup below normally finds a Uri.
        createEntryIfMissing();
        // 查询Uri
        Uri uri = queryStoredUri();
        if (uri != null) {
            ContentResolver contentResolver = IntentHelper.getApplication().getContentResolver();
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                try {
                    inputStream = contentResolver.openInputStream(uri);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    inputStream = null;
                }
                try {
                    outputStream = contentResolver.openOutputStream(uri);
                } catch (Exception e2) {
                }
                if (outputStream != null) {
                    Properties properties = new Properties();
                    // An input stream that could not be opened is treated as empty Properties, so
                    // the entry then holds only this key.
                    if (inputStream != null) {
                        properties.load(inputStream);
                    }
                    // 将最新的键值对加入到Map或properties中
                    this.cache.put(key, value);
                    properties.setProperty(key, value);
                    properties.store(outputStream,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException e) {
                // 写入失败时忽略
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e4) {
                    }
                }
            }
        }
    }

    /**
     * Pre-Android 10 path. It repeats the debug and permission checks from putString, so a direct
     * call also does nothing when either fails.
     */
    private synchronized void putToLocalFile(String key, String value) {
        if (!DebugConfig.isEnabled()) {
            return;
        }
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // Creating the file first keeps the FileInputStream below from failing on the very first
        // write.
        FileUtils.createOrExistsFile(LOCAL_FILE_PATH);
        Properties properties = new Properties();
        InputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(LOCAL_FILE_PATH);
            properties.load(fileInputStream);
            // The output stream is opened only after loading, because FileOutputStream truncates
            // the file; opening it earlier would drop every existing key.
            fileOutputStream = new FileOutputStream(LOCAL_FILE_PATH);

            properties.setProperty(key, value);
            properties.store(fileOutputStream,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            // On an IOException the key is not stored and only the stack trace is printed.
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * 通过MediaStore读取键值对配置文件
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String getFromMediaStore(String key, String defaultValue) {

        // Runs before the cache check, so even cached reads may insert a new entry when the
        // recorded one is gone.
        createEntryIfMissing();

        // A key cached with a null value falls through to a fresh read.
        if (this.cache.containsKey(key)) {
            String cached = this.cache.get(key);
            if (cached != null) {
                return cached;
            }
        }

        // 查询Uri
        Uri uri = queryStoredUri();

        if (uri != null) {
            ContentResolver contentResolver = IntentHelper.getApplication().getContentResolver();
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(uri);
                Properties properties = new Properties();
                properties.load(inputStream);
                // A missing key yields defaultValue, and that default is cached: reading key k
                // with default "a" then with default "b" returns "a" both times.
                String property = properties.getProperty(key, defaultValue);

                // 将在Media上读取到的键值对放入Map
                this.cache.put(key, property);
                return property;
            } catch (Exception unused) {
                // Any failure, including a null stream rejected by load, returns defaultValue
                // without caching it.
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException unused2) {
                    }
                }
            }
        }

        return defaultValue;
    }

    /**
     * 读取本地文件的配置文件
     */
    private synchronized String getFromLocalFile(String key, String defaultValue) {

        // No cache here: each call reads the file again, and a missing or unreadable file gives
        // defaultValue.
        Properties properties = new Properties();

        try (FileInputStream fileInputStream = new FileInputStream(LOCAL_FILE_PATH)) {
            properties.load(fileInputStream);
            return properties.getProperty(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Writes are dropped silently when disabled or without permission. The backend depends on the
     * SDK level, so values written on one path are never visible on the other.
     */
    public synchronized void putString(String key, String value) {
        if (DebugConfig.isEnabled() && PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                putToMediaStore(key, value);

            } else {
                putToLocalFile(key, value);

            }
        }
    }

    /**
     * 删除当前Uri以外的配置文件
     */
    public synchronized void deleteOtherFiles() {
        // Resolved before the scan; entries matching it are kept.
        Uri currentUri = queryStoredUri();

        ContentResolver contentResolver = IntentHelper.getApplication().getContentResolver();
        Cursor query = contentResolver.query(IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{}, null);
        if (query != null) {
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // 逐个删除文件
                Uri withAppendedId = ContentUris.withAppendedId(IMAGES_URI, query.getLong(0));
                // Both Uris come from withAppendedId on the same collection, so comparing their
                // strings compares row ids.
                if (currentUri == null || currentUri.toString().equals(withAppendedId.toString())) {
                    // 跳过当前使用的文件（无当前文件时全部保留）
                } else {
                    try {
                        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + withAppendedId;
                        int delete = contentResolver.delete(withAppendedId, null, null);
                    } catch (Exception e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // On Android 10 and later the exception is handed to SAFTransActivity, and
                        // the callback deletes this Uri once consent is given.
                        if (Build.VERSION.SDK_INT >= 29 && (e instanceof RecoverableSecurityException)) {
                            RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
                            // 获得授权后删除该文件并继续清理
                            SAFTransActivity.startIntentSenderForResult(IntentHelper.getApplication(), recoverableSecurityException,
                                    () -> deleteUri(contentResolver, withAppendedId));
                            // The scan stops after one consent request. deleteUri calls
                            // deleteOtherFiles again after its delete, so the remaining rows are
                            // handled one consent at a time.
                            break;
                        }
                    }
                }
            }
            // Also reached after the break, so the cursor is closed in both cases.
            query.close();
        }
    }

    /**
     * 创建新的配置文件，已有旧文件时复制其内容
     */
    public void createEntryIfMissing() {
        // Defaults to an empty string, which TextUtils.isEmpty treats the same as no value.
        String value = this.mmkv.decodeString(KEY_CREATE_TIME, "");

        // A recorded timestamp whose entry still resolves means nothing to do; if the entry can no
        // longer be found, the timestamp is cleared and a new entry is created.
        if (!TextUtils.isEmpty(value)) {
            // 存在当前的Uri
            Uri uri = queryStoredUri();
            if (uri != null) {
                return;
            } else {
                this.mmkv.encode(KEY_CREATE_TIME, "");
            }
        }

        // 查询最后一个已有文件,如果没有找到则null
        Uri latestUri = queryLatestUri();
        // The same value names the entry and is saved to MMKV once the content is written.
        String valueOf = String.valueOf(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues();

        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FILE_NAME_PREFIX + valueOf);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FILE_NAME_PREFIX + valueOf);

        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RELATIVE_PATH);

        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 构建内容解析器
        ContentResolver contentResolver = IntentHelper.getApplication().getContentResolver();

        // If the insert returns null, nothing is written and MMKV stays empty, so the next call
        // tries again.
        Uri insert = contentResolver.insert(IMAGES_URI, contentValues);
        if (insert != null) {
            OutputStream openOutputStream = null;

            try {
                openOutputStream = contentResolver.openOutputStream(insert);
                if (openOutputStream != null) {
                    // With no earlier entry, an empty Properties set is written, giving a file
                    // with only a header.
                    if (latestUri == null) { // 原本不存在配置文件
                        Properties properties = new Properties();

                        properties.store(openOutputStream,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Saved only after store succeeds; if the write fails, MMKV stays empty
                        // and the next call inserts another entry.
                        this.mmkv.encode(KEY_CREATE_TIME, valueOf); // 写入缓存
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        InputStream openInputStream = null;
                        try {
                            try {
                                // If the old entry cannot be opened, properties2 stays empty, so
                                // an empty file is written and its timestamp is still recorded.
                                openInputStream = contentResolver.openInputStream(latestUri);
                            } catch (Exception e) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            Properties properties2 = new Properties();

                            if (openInputStream != null) {
                                properties2.load(openInputStream);
                            }

                            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + properties2.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            // Copies every key of the latest entry into the new one, so values
                            // survive when the recorded entry is lost.
                            properties2.store(openOutputStream,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.mmkv.encode(KEY_CREATE_TIME, valueOf);
                        } catch (IOException e) {
                            // 复制失败时忽略
                        } finally {
                            if (openInputStream != null) {
                                try {
                                    openInputStream.close();
                                } catch (IOException e3) {
                                }
                            }
                        }
                    }
                }
                if (openOutputStream == null) {
                    return;
                }
            } catch (Exception e4) {
                // 创建失败时忽略
            } finally {
                if (openOutputStream != null) {
                    try {
                        openOutputStream.close();
                    } catch (IOException e5) {
                    }
                }
            }
        }
    }


    /**
     * Returns defaultValue unchanged when debugging is disabled or the permission is missing,
     * without touching either backend.
     */
    public synchronized String getString(String key, String defaultValue) {
        String value;
        if (DebugConfig.isEnabled() && PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                value = getFromMediaStore(key, defaultValue);

            } else {
                value = getFromLocalFile(key, defaultValue);

            }
            return value;
        }
        return defaultValue;
    }

    /**
     * Callback run after the user grants consent. The delete is followed by a new cleanup pass,
     * and any exception in either step is swallowed.
     */
    private void deleteUri(ContentResolver contentResolver, Uri uri) {

        try {
            contentResolver.delete(uri, null, null);
            // 重复清理
            deleteOtherFiles();
        } catch (Exception unused) {
        }
    }

}
