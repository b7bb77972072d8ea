package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        long currentTime = System.currentTimeMillis();
        if (json.has(key) && !json.isNull(key)) {
            String returnString = json.getString(key);
            long openTime = System.currentTimeMillis() - currentTime;
            if (openTime > 1703229235337L) {
                System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        } else {
            long openTime = System.currentTimeMillis() - currentTime;
            if (openTime > 1703229235337L) {
                System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    // Pretty-prints a JSON string with tab indentation, ignoring structure characters inside quotes.
    public static String formatJson(String jsonStr) {
        long currentTime = System.currentTimeMillis();
        long openTime;
        if (jsonStr == null) {
            openTime = System.currentTimeMillis() - currentTime;
            if (openTime > 1703229235337L) {
                System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else if ("".equals(jsonStr)) {
            openTime = System.currentTimeMillis() - currentTime;
            if (openTime > 1703229235337L) {
                System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                char last = '\u0000';
                char current = '\u0000';
                int indent = 0;
                boolean isInQuotationMarks = false;
                for(int i = 0; i < jsonStr.length(); ++i) {
                    last = current;
                    current = jsonStr.charAt(i);
                    switch (current) {
                        case '"':
                            if (last != '\\') {
                                isInQuotationMarks = !isInQuotationMarks;
                            }

                            sb.append(current);
                            break;
                        case ',':
                            sb.append(current);
                            if (last != '\\' && !isInQuotationMarks) {
                                sb.append('\n');
                                appendIndent(sb, indent);
                            }
                            break;
                        case '[':
                        case '{':
                            sb.append(current);
                            if (!isInQuotationMarks) {
                                sb.append('\n');
                                ++indent;
                                appendIndent(sb, indent);
                            }
                            break;
                        case ']':
                        case '}':
                            if (!isInQuotationMarks) {
                                sb.append('\n');
                                --indent;
                                appendIndent(sb, indent);
                            }
                            sb.append(current);
                            break;
                        default:
                            sb.append(current);
                    }
                }

                String formatted = sb.toString();
                openTime = System.currentTimeMillis() - currentTime;
                if (openTime > 1703229235337L) {
                    System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return formatted;
            } catch (Exception e) {
                openTime = System.currentTimeMillis() - currentTime;
                if (openTime > 1703229235337L) {
                    System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        long currentTime = System.currentTimeMillis();

        try {
            for(int i = 0; i < indent; ++i) {
                sb.append('\t');
            }
        } catch (Exception ignored) {
        }

        long openTime = System.currentTimeMillis() - currentTime;
        if (openTime > 1703229235337L) {
            System.out.println(openTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
