/*
 * Converts loosely typed values, such as those read from JSON, into Long, Double, Integer, Boolean
 * or String, and builds JSONException errors for non-finite numbers and mismatched types. The
 * converters are independent static methods that share no state and return null when no conversion
 * applies, while the two error helpers throw instead of returning.
 */
package unnamed;

import org.json.JSONException;

public class JsonCoercions {
    /**
     * A Long is returned as is, any other Number is cut by longValue, and a String is parsed as a
     * double then cast, so "3.9" gives 3 and "1e3" gives 1000; text that does not parse, and any
     * other type including null, gives null.
     */
    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Double.valueOf also accepts text such as "NaN" and "Infinity", so callers that need a finite
     * result can pass the value through checkFinite.
     */
    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * The two numeric paths differ at the edges: a Long 4294967297 narrowed by intValue wraps to
     * 1, while the String "4294967297" cast from double clamps to Integer.MAX_VALUE.
     */
    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * The string is compared, ignoring case, with two decoded strings; the first match gives true,
     * the second false, and any other string or type gives null.
     */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String stringValue = (String) value;
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(stringValue))
                return true;
            else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(stringValue)) {
                return false;
            }
        }
        return null;
    }

    /**
     * Null stays null rather than becoming text through String.valueOf.
     */
    public static String toStringOrNull(Object value) {
        if (value instanceof String)
            return (String) value;
        else if (value != null)
            return String.valueOf(value);
        else
            return null;
    }

    /**
     * Returns d unchanged so a call can wrap an expression in place; only infinities and NaN
     * throw, with the value added to the end of the message.
     */
    public static double checkFinite(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d))
            throw new JSONException(StringDecoder.decode(new byte[] {}, new byte[] {}) + d);
        return d;
    }

    // Always throws; the return type lets callers write "throw typeMismatch(...)".
    public static JSONException typeMismatch(Object indexOrName, Object actual, String requiredType) throws JSONException {
        // A null actual is handled first because the general message calls actual.getClass(),
        // which would throw NullPointerException on null.
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[] {}, new byte[] {}) + indexOrName
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        throw new JSONException(StringDecoder.decode(new byte[] {}, new byte[] {}) + actual +
            StringDecoder.decode(new byte[] {}, new byte[] {}) +
            indexOrName + StringDecoder.decode(new byte[] {}, new byte[] {})
            +
            actual.getClass().getName() + StringDecoder.decode(new byte[] {}, new byte[] {})
            + requiredType);
    }

    // Always throws; the return type lets callers write "throw badValue(...)".
    public static JSONException badValue(Object value, String type) throws JSONException {
        // As in typeMismatch, null is checked first so the general message can call
        // value.getClass() safely.
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        }
        throw new JSONException(StringDecoder.decode(new byte[] {},
            new byte[] {}) + value + StringDecoder
                .decode(new byte[] {}, new byte[] {}) +
            value.getClass().getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) +
            type);
    }
}
