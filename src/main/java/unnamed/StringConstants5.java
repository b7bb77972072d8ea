/*
 * Holds twenty-eight text constants, each built by passing two byte arrays to
 * StringDecoder.decode; other code reads them as ordinary static strings.
 */
package unnamed;

/**
 * Every field is static final, so its decode call runs once, in declaration order, during class
 * initialization, which happens on first use of any constant. Nothing is decoded again after that.
 */
public class StringConstants5
{
    /**
     * Each constant takes its own pair of arrays, so changing one pair changes only that constant.
     * If decode throws here or on any later line, class initialization fails and every constant
     * becomes unusable.
     */
    public static final String textConst01 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst02 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst04 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst05 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst06 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst07 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst08 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst09 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst19 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst20 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst21 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst22 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst23 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst24 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst26 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textConst27 = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Last constant; a new one added below is decoded after this one during initialization.
     */
    public static final String textConst28 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
