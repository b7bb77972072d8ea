/*
 * Parses lenient JSON-like text into org.json values with one cursor, pos, over the text.
 * nextValue dispatches on the first significant character from nextClean to readQuoted, readArray,
 * readObject or readLiteral, and the array and object readers call nextValue again for nested
 * elements. nextClean skips whitespace and comments, and the readers accept ';' as a separator,
 * '=' or '=>' after keys, unquoted words and empty array slots. Public readers such as next,
 * nextN, skipTo and nextTo move the same cursor, so each call continues where the last stopped.
 * Errors are built by syntaxError, which adds the position and text.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTokenizer {
    private final String text;
    /**
     * Index of the next unread character, starting at 0; it moves backward only in back and in the
     * one-step pushbacks after nextClean has peeked.
     */
    private int pos;

    /**
     * A null input is kept as null; when the input starts with the decoded marker, only its first
     * character is dropped.
     */
    public JsonTokenizer(String input) {
        this.text = (input != null && input.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) ? input.substring(1) : input;
    }

    /**
     * Scans to the first line break or delimiter character and returns the text before it, leaving
     * pos on that stopping character; at the end of text it returns everything left.
     */
    private String readUntil(String delimiters) {
        int start = this.pos;
        while (this.pos < this.text.length()) {
            char ch = this.text.charAt(this.pos);
            if (ch == '\n' || ch == '\r' || delimiters.indexOf(ch) != -1) {
                return this.text.substring(start, this.pos);
            }
            this.pos++;
        }
        return this.text.substring(start);
    }

    /**
     * Runs after '[' has been consumed; 44, 59 and 93 are ',', ';' and ']'. "[,1]" gives [null,
     * 1], "[1,]" gives [1, null], and "[]" stays empty because hasTrailingSeparator is still false
     * at the first ']'. Running out of text is a syntax error.
     */
    private JSONArray readArray() throws JSONException {
        JSONArray result = new JSONArray();
        boolean hasTrailingSeparator = false;
        while (true) {
            int type = nextClean();
            switch (type) {
                case -1:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 44:
                case 59:
                    // an empty slot between separators becomes a null element
                    result.put(null);
                    break;
                case 93:
                    if (hasTrailingSeparator) {
                        result.put(null);
                    }
                    return result;
                default:
                    // Steps back so nextValue sees the value's first character again.
                    this.pos--;
                    result.put(nextValue());
                    // After each value only a separator or ']' may follow; anything else is a
                    // syntax error.
                    int next = nextClean();
                    switch (next) {
                        case 44:
                        case 59:
                            break;
                        case 93:
                            return result;
                        default:
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
            }
            hasTrailingSeparator = true;
        }
    }

    /**
     * Consumes characters through the first CR or LF, so pos lands at the start of the next line
     * or at the end of text.
     */
    private void skipLine() {
        while (this.pos < this.text.length()) {
            char c = this.text.charAt(this.pos);
            this.pos++;
            switch (c) {
                case '\r':
                case '\n':
                    return;
            }
        }
    }

    /**
     * Runs after a backslash: b, f, n, r and t map to control characters, u takes exactly four hex
     * digits as one UTF-16 unit, and any other character, such as a quote or backslash, is
     * returned as itself.
     */
    private char readEscape() throws JSONException {
        char t = this.text.charAt(this.pos++);
        switch (t) {
            case 'b':
                return '\b';
            case 'f':
                return '\f';
            case 'n':
                return '\n';
            case 'r':
                return '\r';
            case 't':
                return '\t';
            case 'u':
                // Fewer than four characters after u is a syntax error, and so is non-hex text in
                // those four.
                if (this.pos + 4 > this.text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String hexCode = this.text.substring(this.pos, this.pos + 4);
                this.pos += 4;
                try {
                    return (char) Integer.parseInt(hexCode, 16);
                } catch (NumberFormatException e) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hexCode);
                }
            default:
                return t;
        }
    }

    /**
     * Runs after '{' has been consumed; "{}" returns an empty object at once, while an exhausted
     * text falls into the loop, where nextValue raises the error.
     */
    private JSONObject readObject() throws JSONException {
        JSONObject result = new JSONObject();
        int token = nextClean();
        switch (token) {
            case -1:
                break;
            case 125:
                return result;
            default:
                this.pos--;
                break;
        }
        while (true) {
            Object name = nextValue();
            // Keys must come back as String, either quoted or an unquoted word that did not parse
            // as a number, boolean or null; a key like 5 parses as Integer and is rejected with
            // its class name.
            if (name instanceof String) {
                int type = nextClean();
                switch (type) {
                    // 58 is ':' and 61 is '=', so "a: 1", "a = 1" and "a => 1" all store key a.
                    case 58:
                    case 61:
                        // accept "=>" as a key separator as well
                        if (this.pos < this.text.length() && this.text.charAt(this.pos) == '>') {
                            this.pos++;
                        }
                        // JSONObject.put replaces any earlier value, so for a repeated key the
                        // last one wins.
                        result.put((String) name, nextValue());
                        switch (nextClean()) {
                            case 44:
                            case 59:
                                break;
                            case 125:
                                return result;
                            default:
                                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    default:
                        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                }
            } else if (name == null) {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name.getClass().getName());
            }
        }
    }

    /**
     * Reads an unquoted token up to the decoded delimiter set or a line break; an empty token, as
     * when the next character is itself a delimiter, is a syntax error. The three case-insensitive
     * matches yield JSONObject.NULL, Boolean.TRUE and Boolean.FALSE.
     */
    private Object readLiteral() throws JSONException {
        int base;
        String literal = readUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (literal.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return JSONObject.NULL;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        // 46 is '.', so only tokens without a decimal point try integer parsing; two prefixes
        // select base 16 after dropping two characters, a third selects base 8 after dropping one
        // when more follows, and the rest use base 10.
        if (literal.indexOf(46) == -1) {
            String digits;
            if (literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                digits = literal.substring(2);
                base = 16;
            } else if (literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && literal.length() > 1) {
                digits = literal.substring(1);
                base = 8;
            } else {
                digits = literal;
                base = 10;
            }
            try {
                long i = Long.parseLong(digits, base);
                // Values in int range come back as Integer and larger ones as Long: "123" gives
                // Integer 123, "3000000000" gives a Long.
                if (i <= 2147483647L && i >= -2147483648L) {
                    return (int) i;
                }
                return i;
            } catch (NumberFormatException e) {
                // not an integer; try it as a double below
            }
        }
        // Tokens with a point, or that failed integer parsing, go to Double, so "1.5" and "1e5"
        // both give doubles; if that fails too, the token is returned as a String.
        try {
            return Double.valueOf(literal);
        } catch (NumberFormatException e2) {
            return new String(literal);
        }
    }

    /**
     * Returns the next significant character as an int, or -1 at the end, so the end can't be
     * confused with any char; it skips spaces, tabs, line breaks, '#' and '//' line comments and
     * block comments, and returns a lone '/' unchanged.
     */
    private int nextClean() throws JSONException {
        while (this.pos < this.text.length()) {
            char ch = this.text.charAt(this.pos);
            this.pos++;
            switch (ch) {
                case '\t':
                case '\n':
                case '\r':
                case ' ':
                    break;
                case '#':
                    skipLine();
                    break;
                case '/':
                    if (this.pos == this.text.length()) {
                        return ch;
                    }
                    char c = this.text.charAt(this.pos);
                    switch (c) {
                        case '*':
                            // skip a block comment
                            this.pos++;
                            // The search starts after the opening, and pos lands two characters
                            // past the match's start; an unclosed block comment is a syntax error.
                            int commentEnd = this.text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), this.pos);
                            if (commentEnd != -1) {
                                this.pos = commentEnd + 2;
                                break;
                            } else {
                                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        case '/':
                            this.pos++;
                            skipLine();
                            break;
                        default:
                            return ch;
                    }
                    break;
                default:
                    return ch;
            }
        }
        return -1;
    }

    public boolean hasMore() {
        return this.pos < this.text.length();
    }

    /**
     * 34 and 39 are the double and single quote, 91 is '[' and 123 is '{'; any other character is
     * pushed back and read as a literal. At the end of text this throws rather than returning
     * null.
     */
    public Object nextValue() throws JSONException {
        int type = nextClean();
        switch (type) {
            case -1:
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            case 34:
            case 39:
                return readQuoted((char) type);
            case 91:
                return readArray();
            case 123:
                return readObject();
            default:
                this.pos--;
                return readLiteral();
        }
    }

    /**
     * Returns char 0 at the end instead of -1.
     */
    public char nextCleanChar() throws JSONException {
        int next = nextClean();
        return next == -1 ? (char) 0 : (char) next;
    }

    /**
     * Builds but does not throw the exception; callers throw it. toString is appended, carrying
     * pos and the whole text.
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    /**
     * Unlike nextTo it stops at any of several delimiters; line breaks always stop it as well, and
     * the stopping character is left unread.
     */
    public String nextTrimmed(String delimiters) {
        if (delimiters == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readUntil(delimiters).trim();
    }

    /**
     * Steps back one character but never below 0, so at the start pos stays 0.
     */
    public void back() {
        this.pos--;
        if (this.pos == -1) {
            this.pos = 0;
        }
    }

    /**
     * Reads the very next character without skipping whitespace; at the end next returns 0, which
     * mismatches unless 0 was expected.
     */
    public char expect(char character) throws JSONException {
        char c = next();
        if (c != character) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + character + StringDecoder.decode(new byte[]{}, new byte[]{}) + c);
        }
        return c;
    }

    /**
     * Takes exactly count characters, or throws without moving pos when fewer remain.
     */
    public String nextN(int count) throws JSONException {
        if (this.pos + count > this.text.length()) {
            throw syntaxError(count + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = this.text.substring(this.pos, this.pos + count);
        this.pos += count;
        return result;
    }

    /**
     * Runs after the opening quote; plain runs are sliced straight from text, and a StringBuilder
     * is made only at the first backslash, so 'a\nb' builds "a", a newline, then "b". Line breaks
     * inside quotes are kept. A missing closing quote or a trailing backslash is a syntax error.
     */
    public String readQuoted(char quote) throws JSONException {
        StringBuilder builder = null;
        int start = this.pos;
        while (this.pos < this.text.length()) {
            int i = this.pos;
            this.pos = i + 1;
            char c = this.text.charAt(i);
            if (c == quote) {
                if (builder == null) {
                    return new String(this.text.substring(start, this.pos - 1));
                }
                return builder.append(this.text, start, this.pos - 1).toString();
            }
            if (c == '\\') {
                if (this.pos == this.text.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(this.text, start, this.pos - 1);
                builder.append(readEscape());
                start = this.pos;
            }
        }
        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Moves pos onto the next occurrence of to, not past it; if there is none, pos is unchanged
     * and 0 is returned.
     */
    public char skipTo(char to) {
        int index = this.text.indexOf(to, this.pos);
        if (index != -1) {
            this.pos = index;
            return to;
        }
        return (char) 0;
    }

    /**
     * Puts pos just after the next occurrence of thru, or at the end of text when none is found.
     */
    public void skipPast(String thru) {
        int index = this.text.indexOf(thru, this.pos);
        this.pos = index == -1 ? this.text.length() : index + thru.length();
    }

    public String nextTo(char delimiter) {
        return readUntil(String.valueOf(delimiter)).trim();
    }

    /**
     * Returns 0 at the end without moving pos.
     */
    public char next() {
        if (this.pos < this.text.length()) {
            int i = this.pos;
            this.pos = i + 1;
            return this.text.charAt(i);
        }
        return (char) 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.text;
    }

    /**
     * Gives a hex digit's value in either case, so 'b' and 'B' both give 11, and -1 for anything
     * else.
     */
    public static int hexValue(char hex) {
        if (hex >= '0' && hex <= '9') {
            return hex - '0';
        }
        if (hex >= 'A' && hex <= 'F') {
            return (hex - 'A') + 10;
        }
        if (hex < 'a' || hex > 'f') {
            return -1;
        }
        return (hex - 'a') + 10;
    }
}
