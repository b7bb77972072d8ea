/*
 * Builds an ad description from a string map: title, payload and image URL come straight from map
 * keys, and four more fields are cut out of the payload, which is split into prefixed parts. Each
 * part is matched against decoded prefixes, stripped with removePrefix and passed through
 * cleanValue, which trims edge text only for playable ads. The getters expose the parsed fields,
 * and any of them stays null when its key or part is absent.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AdConfig9 {
    //图片地址
    private String imageUrl;

    private String title;

    private String payload;

    //下载地址
    private String downloadUrl;

    //icon地址:用于显示icon的
    private String iconUrl;

    //跳转包名
    private String packageName;

    //跳转地址
    private String clickUrl;

    /**
     * A null map leaves every field null, and a map without the payload key leaves icon, click,
     * package and download fields null.
     */
    public AdConfig9(Map<String, String> map, boolean isPlayable) {
        if (map == null) {
            return;
        }
        Set<String> strings = map.keySet();
        // Each key is compared against decoded key names; keys that match none of them are
        // ignored.
        for (String next : strings) {
            if (TextUtils.equals(next, StringDecoder.decode(new byte[]{}, new byte[]{})))
                title = map.get(next);
            else if (TextUtils.equals(next, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                payload = map.get(next);
            } else if (TextUtils.equals(next, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                imageUrl = map.get(next);
            }
        }
        if (payload == null) {
            return;
        }
        // payload holds several "prefix + value" parts
        String[] split = payload.split(StringDecoder.decode(new byte[]{0xB}, new byte[]{}));
        // Parts are tested in order and the first matching prefix wins, so one part sets at most
        // one field; a later part with the same prefix overwrites an earlier one.
        for (String it : split) {

            if (it.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                iconUrl = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), it), isPlayable);
            } else if (it.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                clickUrl = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), it), isPlayable);
            } else if (it.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                packageName = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), it), isPlayable);
            } else if (it.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                downloadUrl = cleanValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), it), isPlayable);

            }
        }
    }

    /**
     * 转换字段
     */
    private String cleanValue(String value, boolean isPlayable) {
        // Non-playable values come back unchanged, and null or empty values are returned before
        // any string method runs on them.
        if (!isPlayable) return value;
        if (TextUtils.isEmpty(value)) return value;
        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // replaceFirst treats the decoded text as a regular expression, not as literal text.
            value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        // Exactly one trailing character is dropped when the suffix matches, so a value of length
        // 10 becomes length 9.
        if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) value = value.substring(0, value.length() - 1);
        return value;
    }


    private String removePrefix(String parent, String source) {
        // Callers test startsWith first, so source is at least as long as parent; with a
        // 4-character prefix, a 12-character source yields its last 8 characters.
        return source.substring(parent.length(), source.length());
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + payload +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
