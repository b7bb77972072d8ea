/*
 * Stateless static helpers that style text with spans, format counts and prices, and wrap plain
 * text to fit a TextView. The span helpers copy the input into a new spannable and style character
 * ranges; the number helpers parse or round, then format with patterns decoded at runtime.
 * setWrappedText strips markup with stripTags, sums per-character widths from the view's Paint and
 * inserts line breaks so no line exceeds the available width.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * Colors [0, splitIndex) with splitColor1 and the rest with splitColor2, e.g. "12345" split at
     * 2 gives "12" and "345"; text of length 0 or 1 comes back unstyled, and splitIndex outside
     * 0..length makes setSpan throw.
     */
    public static SpannableStringBuilder colorSplitText(CharSequence text, int splitIndex,
                                                        int splitColor1, int splitColor2) {
        SpannableStringBuilder tvSS = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(splitColor1);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(splitColor2);
            tvSS.setSpan(colorSpan, 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSS.setSpan(colorSpan2, splitIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return tvSS;
    }

    /**
     * Applies one AbsoluteSizeSpan, whose single-argument form is in pixels, to the whole text;
     * empty or one-character text is returned without a size.
     */
    public static SpannableStringBuilder sizeSpanText(CharSequence text, int size) {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append(SpannableString.valueOf(text));
        if (spanText.length() > 1) {
            AbsoluteSizeSpan sizeOneSpan = new AbsoluteSizeSpan(size);
            spanText.setSpan(sizeOneSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * Joins both texts and sizes each part, e.g. "9" at 40 and ".90" at 20 gives [0,1) at 40 and
     * [1,4) at 20; skipped when the combined length is at most 1.
     */
    public static SpannableStringBuilder concatSizedText(CharSequence text1, int size1,
                                                         CharSequence text2, int size2) {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append(SpannableString.valueOf(text1)).append(SpannableString.valueOf(text2));
        if (spanText.length() > 1) {
            AbsoluteSizeSpan sizeOneSpan = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan sizeTwoSpan = new AbsoluteSizeSpan(size2);
            spanText.setSpan(sizeOneSpan, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(sizeTwoSpan, text1.length(), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * Strikes through only the s2 part, e.g. "Now " + "99" strikes [4,6); a combined length of 0
     * or 1 returns the plain string.
     */
    public static CharSequence strikethroughConcat(CharSequence s1, CharSequence s2) {
        String tmp = "" + s1 + s2;
        if (tmp.length() > 1) {
            Spannable spannable = new SpannableString(tmp);
            StrikethroughSpan s = new StrikethroughSpan();
            spannable.setSpan(s, s1.length(), tmp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        return tmp;
    }



    /**
     * @param data    input data
     * @return {@code true}: matches<br>{@code false}: not matches
     */
    public static boolean matchesPattern(String data) {
        // The decoded pattern is compiled on every call, and matches() requires the whole string
        // to match, not just a substring.
        return Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{})).matcher(data).matches();
    }

    public static String stripTags(String content) {
        // Four decoded regex replacements run in chain order, each seeing the previous one's
        // output; the fifth pattern's matches are then deleted and the ends trimmed.
        content = content.
                replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).
                replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).
                replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).
                replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String patternString = StringDecoder.decode(new byte[]{},
                new byte[]{});
        Pattern p = Pattern.compile(patternString);
        Matcher m = p.matcher(content);
        content = m.replaceAll("");
        return content.trim();
    }

    public static void setWrappedText(TextView textView, String data) {
        // A width of 0 tells the three-argument overload to measure the view itself.
        setWrappedText(textView, data, 0);
    }

    public static String formatCount(String count) {
        try {
            // Counts of 1,000,000 and up are divided by 1,000,000 and counts from 10,000 by
            // 10,000, each formatted with its own decoded pattern, e.g. "25000" formats 2.5 and
            // "1500000" formats 1.5; smaller counts return the input unchanged, and unparsable or
            // null input returns "".
            int cnt = Integer.parseInt(count);
            if (cnt >= 1000000) {
                count = String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        cnt / 1000000.0);
            } else if (cnt >= 10000) {
                count = String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        cnt / 10000.0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return count;
    }

    public static String formatCountShort(String count) {
        try {
            // Only the 10,000 tier applies, so "3000000" formats 300.0; smaller counts come back
            // unchanged and unparsable input returns "".
            int cnt = Integer.parseInt(count);
            if (cnt >= 10000) {
                count = String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        cnt / 10000.0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return count;
    }


    public static CharSequence formatPrice(double price) {

        // Negative, zero and NaN prices become 0; new BigDecimal(double) keeps the exact binary
        // value, so 2.675 (stored slightly below) rounds HALF_UP to 2.67, not 2.68.
        BigDecimal pb = new BigDecimal(price > 0 ? price : 0);

        double d = pb.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        return trimTrailingZero(d);
    }

    public static CharSequence formatDecimal(double decimal) {
        // Unlike formatPrice, negatives are kept; NaN or infinite input makes the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal pb = new BigDecimal(decimal);

        double d = pb.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        return trimTrailingZero(d);
    }

    public static String trimTrailingZero(double d) {
        // String.valueOf of a double always has a fraction or exponent (12.0, 12.5, 1.0E7); when
        // it ends with the decoded suffix the int cast is printed instead, which truncates toward
        // zero and saturates at the int range.
        String str = String.valueOf(d);
        if (str.endsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            str = String.valueOf((int) d);
        }
        return str;
    }

    public static void setWrappedText(TextView textView, String data, int maxWidth) {
        // Wrapping uses the stripped text, while both early paths below show the raw data instead.
        String content = stripTags(data);
        Paint paint = textView.getPaint();
        if (maxWidth == 0) {
            textView.setText(data);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // The view is measured with unconstrained specs after the raw data is set, so maxWidth
            // becomes the width that text wants, minus horizontal padding.
            textView.measure(w, h);
            maxWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        float width = maxWidth;
        // A non-positive width, e.g. padding wider than the measured text, leaves the raw data
        // shown unwrapped.
        if ((int) width <= 0) {
            textView.setText(data);
            return;
        }
        // Carriage returns are dropped so CRLF input splits into the same lines as LF input.
        String[] list = content.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        for (String aList : list) {
            // Lines that fit are copied whole; otherwise characters are measured one at a time and
            // their widths summed, ignoring kerning between neighbours.
            if (paint.measureText(aList) <= width) {
                sb.append(aList);
            } else {
                float tmp = 0;
                for (int j = 0; j != aList.length(); ++j) {
                    final char charAt = aList.charAt(j);
                    float charWidth = paint.measureText(String.valueOf(charAt));
                    tmp += charWidth;
                    // tmp == charWidth lets a character wider than the whole line sit alone on its
                    // line, so retrying it after a break always makes progress and the loop cannot
                    // spin.
                    if (tmp <= width || tmp == charWidth) {
                        sb.append(charAt);
                    } else {
                        // line is full: break and retry this character on the next line
                        sb.append("\n");
                        j--;
                        tmp = 0;
                    }
                }
            }
            // Every source line gets a newline, so the builder always ends with one extra.
            sb.append("\n");
        }
        // Trailing empty strings are dropped by split, so the last newline is kept only when the
        // stripped content itself ended with one; empty content still yields one entry and one
        // newline, giving deleteCharAt a character to remove.
        if (!content.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        textView.setText(sb.toString());
    }
}
