/*
 * Groups shared string constants and integer codes under nested interfaces so other code can refer
 * to them by name. Every field is implicitly public, static and final.
 */
package unnamed;

public interface JsonStrings {
    /**
     * These strings are not compile-time constants, so they are read at run time and are built by
     * StringDecoder.decode when the interface is first initialised.
     */
    interface Labels {
        String label01 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label02 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label03 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label04 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label05 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label06 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label07 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label08 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label09 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label10 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label11 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label12 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label13 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label14 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label15 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label16 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label17 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label18 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label19 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label20 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label21 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label22 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label23 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label24 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String label25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Built by StringDecoder.decode, like Labels, when the interface is first initialised.
     */
    interface Tokens {
        String token01 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String token02 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String token03 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Built the same way as Labels, when the interface is first initialised.
     */
    interface Keys {
        String key01 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key02 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key03 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key04 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key05 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key06 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key07 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key08 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key09 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String key10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * These ints are compile-time constants that callers inline, so changing a value needs callers
     * recompiled; their declared order does not follow their numeric order.
     */
    interface StatusCodes {
        int codeThree = 3;
        int codeTwo = 2;
        int codeOne = 1;
        int codeFour = 4;
    }
}
