/*
 * Declares a contract that builds a string from a map of string parameters, along with a nested
 * set of key constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface UrlBuilder2 {

    /**
     * Builds a string from the given parameter map.
     */
    String buildUrl(@NonNull Map<String, String> source);

    /**
     * Key constants.
     */
    interface Keys {
        /**
         * These interface fields are implicitly static and final, so each key is decoded once,
         * when Keys is first initialized.
         */
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
