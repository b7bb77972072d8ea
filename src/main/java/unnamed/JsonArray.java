package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A dense indexed sequence of values. Values may be any mix of
 * {@link JsonObject JSONObjects}, other {@link JsonArray JSONArrays}, Strings,
 * Booleans, Integers, Longs, Doubles, or {@link JsonObject#NULL}.
 * JSONArrays support random access.
 */
public class JsonArray {

    private final List<Object> values;

    /** Creates a {@code JSONArray} with no values. */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JSONArray} with values from the given JSON string.
     *
     * @param json A JSON-encoded array string.
     * @throws JSONException if the parse fails or doesn't yield a JSONArray.
     */
    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Creates a new {@code JSONArray} with values from the next value of the
     * given tokener.
     *
     * @param readFrom A tokener positioned at a JSON-encoded array.
     * @throws JSONException if the parse fails or doesn't yield a JSONArray.
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof org.json.JSONArray) {
            org.json.JSONArray array = (org.json.JSONArray) object;
            this.values = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); i++) {
                Object value = array.opt(i);
                values.add(value == org.json.JSONObject.NULL ? JsonObject.NULL
                        : value instanceof org.json.JSONArray ? new JsonArray(value.toString()) : value);
            }
        } else {
            throw JsonCoercions.badValue(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a {@code JSONArray} with values from the given array.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }

        final int length = Array.getLength(array);
        values = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            add(JsonObject.wrap(Array.get(array, i)));
        }
    }

    /**
     * Creates a {@code JSONArray} with values from the given collection.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                add(JsonObject.wrap(o));
            }
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int size() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Sets {@code value} as the value at {@code index}. If the array is too
     * small, it will be extended with nulls.
     *
     * @return this array.
     */
    public JsonArray set(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonCoercions.checkFinite(((Number) value).doubleValue());
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}. Note that this class may return
     * objects of type {@link JsonObject}, {@link JsonArray}, {@link String},
     * {@link Boolean}, {@link Integer}, {@link Long}, {@link Double},
     * {@link JsonObject#NULL}, or {@code null}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *     that value is the {@code null} reference.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Removes and returns the value at {@code index}, or null if the array has
     * no value at {@code index}.
     */
    public Object remove(int index) {
        if (index >= 0 && index < values.size()) {
            return values.remove(index);
        }
        return null;
    }

    /**
     * Returns the boolean at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be interpreted as a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonCoercions.toBoolean(object);
        if (result == null) {
            throw JsonCoercions.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the boolean at {@code index}, or false if the value does not
     * exist or cannot be interpreted as a boolean.
     */
    public boolean optBoolean(int index) {
        return optBooleanOr(index, false);
    }

    /**
     * Returns the boolean at {@code index}, or {@code fallback} if the value
     * does not exist or cannot be interpreted as a boolean.
     */
    public boolean optBooleanOr(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonCoercions.toBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * Appends {@code value} to the end of this array.
     */
    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the boolean at {@code index} to {@code value}.
     */
    public JsonArray setBoolean(int index, boolean value) throws JSONException {
        return set(index, value);
    }

    /**
     * Returns the double at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be interpreted as a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonCoercions.toDouble(object);
        if (result == null) {
            throw JsonCoercions.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the double at {@code index}, or {@code NaN} if the value does
     * not exist or cannot be interpreted as a double.
     */
    public double optDouble(int index) {
        return optDoubleOr(index, Double.NaN);
    }

    /**
     * Returns the double at {@code index}, or {@code fallback} if the value
     * does not exist or cannot be interpreted as a double.
     */
    public double optDoubleOr(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonCoercions.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Sets the value at {@code index} to {@code value}.
     *
     * @return this array.
     */
    public JsonArray setDouble(int index, double value) throws JSONException {
        return set(index, value);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addDouble(double value) throws JSONException {
        values.add(JsonCoercions.checkFinite(value));
        return this;
    }

    /**
     * Returns the int at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be interpreted as an int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonCoercions.toInteger(object);
        if (result == null) {
            throw JsonCoercions.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the int at {@code index}, or 0 if the value does not exist or
     * cannot be interpreted as an int.
     */
    public int optInt(int index) {
        return optIntOr(index, 0);
    }

    /**
     * Returns the int at {@code index}, or {@code fallback} if the value does
     * not exist or cannot be interpreted as an int.
     */
    public int optIntOr(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonCoercions.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * Sets the value at {@code index} to {@code value}.
     *
     * @return this array.
     */
    public JsonArray setInt(int index, int value) throws JSONException {
        return set(index, value);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    /**
     * Returns the long at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be interpreted as a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonCoercions.toLong(object);
        if (result == null) {
            throw JsonCoercions.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the long at {@code index}, or 0 if the value does not exist or
     * cannot be interpreted as a long.
     */
    public long optLong(int index) {
        return optLongOr(index, 0L);
    }

    /**
     * Returns the long at {@code index}, or {@code fallback} if the value does
     * not exist or cannot be interpreted as a long.
     */
    public long optLongOr(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonCoercions.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * Sets the value at {@code index} to {@code value}.
     *
     * @return this array.
     */
    public JsonArray setLong(int index, long value) throws JSONException {
        return set(index, value);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    /**
     * Returns the string at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be interpreted as a string.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonCoercions.toStringOrNull(object);
        if (result == null) {
            throw JsonCoercions.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the string at {@code index}, or {@code ""} if the value does
     * not exist or cannot be interpreted as a string.
     */
    public String optString(int index) {
        return optStringOr(index, "");
    }

    /**
     * Returns the string at {@code index}, or {@code fallback} if the value
     * does not exist or cannot be interpreted as a string.
     */
    public String optStringOr(int index, String fallback) {
        Object object = opt(index);
        String result = JsonCoercions.toStringOrNull(object);
        return result != null ? result : fallback;
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @throws JSONException if the value is {@code Double.NaN} or infinite.
     */
    public void addChecked(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonCoercions.checkFinite(((Number) value).doubleValue());
        }
        add(value);
    }

    /**
     * Returns the {@code JSONArray} at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be interpreted as an {@code JSONArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonCoercions.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the {@code JSONArray} at {code index}, or null if the value does
     * not exist or cannot be interpreted as a {@code JSONArray}.
     */
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the {@code JSONObject} at {code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *     cannot be interpreted as a {@code JSONObject}.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonCoercions.typeMismatch(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the {@code JSONObject} at {code index}, or null if the value does
     * not exist or cannot be interpreted as a {@code JSONObject}.
     */
    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code other}. Names and values are paired up by
     * index from 0 through to the shorter array's length. Names that are not
     * strings will be coerced to strings. This method returns null if either
     * array is empty.
     */
    public JsonObject toJsonObject(JsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(names.size(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonCoercions.toStringOrNull(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    /**
     * Returns a new string by alternating this array's values with
     * {@code separator}. This array's string values are quoted and have their
     * special characters escaped. For example, the array containing the
     * strings '12" pizza', 'taco' and 'soda' joined on '+' yields
     * '"12\" pizza"+"taco"+"soda"'.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    /**
     * Encodes this array as a compact JSON string, such as:
     * <pre>[94043,90210]</pre>
     */
    @Override public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such
     * as:
     * <pre>
     * [
     *     94043,
     *     90210
     * ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *     nesting.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Returns true if {@code object} is a {@code JSONArray} with the same
     * values as this array.
     */
    @Override public boolean equals(Object object) {
        return object instanceof JsonArray
                && ((JsonArray) object).values.equals(values);
    }

    @Override public int hashCode() {
        return values.hashCode();
    }
}
