/*
 * Formats dates and epoch timestamps and compares dates with a fixed reference date parsed in the
 * default pattern. Each thread gets its own SimpleDateFormat through a ThreadLocal, because that
 * class is not thread-safe. The ThreadLocals are cached in a static map keyed by pattern plus
 * locale, and that map is reached only through the synchronized getThreadLocalFormat. A null or
 * empty pattern falls back to DEFAULT_PATTERN. Formatting failures return "", and parse failures
 * make the comparisons return false.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatHelper {
    public static final String MIN_DATE_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used whenever a caller passes a null or empty pattern, and by every default-pattern helper.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The key is the pattern joined with Locale.toString(), e.g. "yyyy-MM-dd" with Locale.US gives
     * "yyyy-MM-dden_US", and a null locale gives the suffix "null". A plain HashMap is enough
     * because only the synchronized getThreadLocalFormat touches it.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    public static String formatDate(final Date date, final String pattern, final Locale
            locale){
        long l = System.currentTimeMillis();
        String realPattern;
        if(TextUtils.isEmpty(pattern))
            realPattern = DEFAULT_PATTERN;
        else
            realPattern = pattern;
        String time = "";
        // The format is null when the pattern cannot be built, and the method then returns "".
        SimpleDateFormat sdf = getThreadLocalFormat(realPattern, locale);
        if(sdf != null){
            // An IllegalArgumentException from format is swallowed, leaving time as "".
            try{
                time = sdf.format(date);
            } catch(IllegalArgumentException e){
            }
        } else{
            l = System.currentTimeMillis() - l;
            if (l>1703229235105L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static String formatDateDefaultLocale(final Date date, final String
            pattern){
        long l = System.currentTimeMillis();
        // Locale.getDefault() is read on every call, so a change to the default locale applies to
        // the next call.
        String s = formatDate(date, pattern, Locale.getDefault());
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static boolean isBeforeMinDate(final long date){
        long l = System.currentTimeMillis();
        boolean result = false;
        try{
            SimpleDateFormat sdf = getThreadLocalFormat(DEFAULT_PATTERN, Locale.getDefault());
            final Date minDate = sdf.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (minDate != null){
                // The result is true only when the given millis are strictly later than the parsed
                // reference date. Equal times give false, and so do a null parse result or a
                // ParseException.
                result = minDate.getTime() < date;
            } else{
                l = System.currentTimeMillis() - l;
                if (l>1703229235105L){
                    System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch(ParseException e){
            l = System.currentTimeMillis() - l;
            if (l>1703229235105L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDefaultDate(final Date date){
        long l = System.currentTimeMillis();
        // Uses both the default pattern and the default locale.
        String s = formatDateDefaultLocale(date, DEFAULT_PATTERN);
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String formatTimestamp(final long timestamp, final String pattern){
        long l = System.currentTimeMillis();
        String realPattern = DEFAULT_PATTERN;
        if(!TextUtils.isEmpty(pattern))
            realPattern = pattern;
        String time = "";
        // Unlike formatDate, this method always uses the default locale.
        Locale locale = Locale.getDefault();
        SimpleDateFormat sdf = getThreadLocalFormat(realPattern, locale);
        if(sdf != null){
            try{
                // DateFormat.format(Object) treats a Number as epoch millis, so 0L renders the
                // start of 1970 UTC in the format's time zone.
                time = sdf.format(Long.valueOf(timestamp));
            } catch(IllegalArgumentException e){
            }
        } else{
            l = System.currentTimeMillis() - l;
            if (l>1703229235105L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * The static synchronized method locks on the class, which serialises all access to
     * formatCache.
     */
    private synchronized static SimpleDateFormat getThreadLocalFormat(final String pattern , final Locale
            locale){
        long l = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
        if(threadLocal == null){
            threadLocal = new ThreadLocal<SimpleDateFormat>(){
                // A null locale falls back to the default. An exception while building, such as
                // from an invalid pattern, is swallowed, and null is returned.
                public SimpleDateFormat createFormat(){
                    long l = System.currentTimeMillis();
                    SimpleDateFormat sdf = null;
                    try{
                        if(locale == null)
                            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                        else
                            sdf = new SimpleDateFormat(pattern, locale);
                    } catch(Exception e){
                    }
                    l = System.currentTimeMillis() - l;
                    if (l>1703229235105L){
                        System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sdf;
                }

                @Override
                public SimpleDateFormat initialValue(){
                    long l = System.currentTimeMillis();
                    SimpleDateFormat sdf = createFormat();
                    l = System.currentTimeMillis() - l;
                    if (l>1703229235105L){
                        System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sdf;
                }
            };
            // An entry is cached only if the calling thread got a usable format. A bad pattern is
            // never cached, so each call rebuilds it and returns null again.
            if(threadLocal.get() != null){
                formatCache.put(pattern + locale, threadLocal);
            }
        }
        // For an entry cached by another thread, this get() makes the current thread build its own
        // instance.
        SimpleDateFormat sdf = threadLocal.get();
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdf;
    }

    public static boolean isAfterMinDate(final Date date){
        long l = System.currentTimeMillis();
        boolean afterMin = false;
        try{
            SimpleDateFormat sdf = getThreadLocalFormat(DEFAULT_PATTERN, Locale.getDefault());
            // Date.after is strict, so a date equal to the reference gives false. A ParseException
            // also gives false.
            afterMin = date.after(sdf.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch(ParseException e){
            l = System.currentTimeMillis() - l;
            if (l>1703229235105L){
                System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return afterMin;
    }

    public static String formatDefaultPattern(final Date date, final Locale locale){
        long l = System.currentTimeMillis();
        // A null locale is resolved to the default when the format is created.
        String s = formatDate(date, DEFAULT_PATTERN, locale);
        l = System.currentTimeMillis() - l;
        if (l>1703229235105L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
