/*
 * Checks a downloaded package file against the values that listener expects. It compares the MD5
 * digest when an expected MD5 string is present, and otherwise the version code read from the
 * archive. process reports the outcome as a boolean and swallows any failure. cleanup deletes the
 * file and rethrows the failure. Both go through verifyApk, so every call rereads and rehashes the
 * whole file.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Verifies a downloaded apk against its update entity.
 */
public class ApkVerifier extends FileTask {

    private void verifyMd5() throws Exception {
        String md5 = computeMd5(file);
        // The comparison ignores case, so an expected lowercase digest matches the uppercase
        // string from toHex. A read failure yields an empty digest, which fails this check.
        if (!listener.getMd5().equalsIgnoreCase(md5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", md5, listener.getMd5()));
        }
    }

    private String toHex(byte[] buf) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            int num = (int) buf[i];
            // Java bytes are signed, so adding 256 maps -1 to 255 and it prints as ff rather than
            // as a negative number.
            if (num < 0) {
                num += 256;
            }
            // Pads single-digit values so every byte gives exactly two characters, for example 10
            // becomes 0a.
            if (num < 0x10) {
                strBuf.append("0");
            }
            strBuf.append(Integer.toHexString(num));
        }

        return strBuf.toString().toUpperCase();
    }

    private void verifyApk() throws Exception {
        if (!TextUtils.isEmpty(listener.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    private String computeMd5(File file) throws IOException {
        MessageDigest digest;
        InputStream in = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            // Errors while opening, reading or hashing come back as an empty string instead of
            // being thrown. An error from close in the finally block still propagates as
            // IOException.
            return "";
        } finally {
            if (in != null) {
                in.close();
            }
        }

    }

    /**
     * Checks that the apk's version code matches the update entity's.
     */
    private void verifyVersionCode() {
        PackageInfo pi = ActivityTracker.getInstance().getContext().getPackageManager()
                                        .getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (pi.versionCode != listener.getVersionCode()) {
            throw new IllegalStateException(String.format(
                    "The version code not matched between apk and update entity. apk is %s but update is %s",
                    pi.versionCode, listener.getVersionCode()));
        }
    }

    @Override
    public boolean process() {
        try {
            verifyApk();
            return true;
        } catch (Exception ignored) {}
        return false;
    }

    @Override
    public void cleanup() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            // A file that fails either check is removed before the error is passed on to the
            // caller.
            file.delete();
            throw e;
        }
    }
}
