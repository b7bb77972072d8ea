/*
 * Groups shared constants into nested interfaces: a path separator and prefix, three ordered
 * integer levels, and seven string keys.
 */
package unnamed;

public interface AppConstants6 {

    interface PathConstants {
        String SEPARATOR = "/";
        /**
         * This is not a compile-time constant, so StringDecoder.decode runs once, when the nested
         * interface is first initialized. The same holds for each key below.
         */
        String PATH_PREFIX = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface LevelConstants {
        int LEVEL_HIGH = 2;
        int LEVEL_MEDIUM = 1;
        int LEVEL_LOW = 0;
    }

    interface KeyConstants {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_QUINARY = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_SENARY = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_SEPTENARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
