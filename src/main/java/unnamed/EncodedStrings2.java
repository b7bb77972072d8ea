/*
 * Holds String constants grouped into nested interfaces, each computed by passing two byte arrays
 * to StringDecoder.decode when its declaring interface is initialized. The values come from a
 * method call, so they are not compile-time constants and are not copied into code that reads
 * them. Instead, the first read of any field runs the initializer of the interface that declares
 * it. Each nested interface initializes on its own: reading an outer field does not run any inner
 * interface's decode calls, and reading an inner field does not run the outer ones. Within one
 * interface the initializers run in source order, and if a call throws, the first read fails with
 * ExceptionInInitializerError and later reads throw NoClassDefFoundError.
 */
package unnamed;

// String constants, decoded from their byte arrays when each interface is initialized.
public interface EncodedStrings2 {
    /**
     * Interface fields are implicitly public, static and final, so this is assigned exactly once,
     * as the first step of initializing EncodedStrings2, before encodedB and encodedC.
     */
    String encodedA = StringDecoder.decode(
//@formatter:off
new byte[]{
},
new byte[]{
}
    );
    String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
    );
    /**
     * This is the last decode call run when EncodedStrings2 itself initializes, since the nested
     * interfaces below are separate types with their own initializers.
     */
    String encodedC = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
    );
    /**
     * This encodedA hides EncodedStrings2.encodedA inside SectionA. Code elsewhere must write
     * SectionA.encodedA to read this value, and an unqualified encodedA in this body resolves
     * here.
     */
    interface SectionA {
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        /**
         * Reading either field here initializes only SectionAInner, running its two decode calls
         * in order without running SectionA's.
         */
        interface SectionAInner {
            String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
        }
    }
    /**
     * SectionB has the same shape as SectionA: one field of its own plus an inner interface that
     * decodes separately.
     */
    interface SectionB {
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        /**
         * Touching any one of these three fields runs all three decode calls, encodedA first.
         */
        interface SectionBInner {
            String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedC = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
        }
    }
    /**
     * Like the sections above, SectionC is initialized on the first read of one of its own fields,
     * not when EncodedStrings2 is.
     */
    interface SectionC {
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        /**
         * All three values here are produced together when SectionCInner initializes, and none of
         * them is shared with SectionC.
         */
        interface SectionCInner {
            String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedC = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
        }
    }

    /**
     * SectionD is declared further down. Source position among nested interfaces does not affect
     * when each one decodes, because each initializes on first use.
     */
    interface SectionE {
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        /**
         * This holds a single field, so reading it costs just one decode call.
         */
        interface SectionEInner {
            String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
        }
    }
    /**
     * Reading SectionF.encodedA does not initialize SectionFInner, so none of that inner
     * interface's many decode calls run for it.
     */
    interface SectionF {
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        /**
         * This is the largest group here: reading any one of its fields runs every decode call in
         * this body, from encodedA through encodedBb in source order.
         */
        interface SectionFInner {
            String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedC = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedD = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedE = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedF = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedG = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedH = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedI = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedJ = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedK = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedL = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedM = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedN = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedO = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedP = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedQ = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedR = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedS = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedT = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedU = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedV = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedW = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedX = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedY = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedZ = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            /**
             * After encodedZ the names continue with two letters, Aa, Ab and so on, and still run
             * in the order written.
             */
            String encodedAa = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAb = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAc = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAd = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAe = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAf = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAg = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAh = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAi = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAj = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAk = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAl = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAm = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAn = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAo = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAp = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAq = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAr = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAs = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAt = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAu = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAv = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAw = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAx = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAy = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedAz = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedBa = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            /**
             * This is the final initializer of SectionFInner. Until it returns, other threads
             * reading any field of this interface wait for initialization to finish.
             */
            String encodedBb = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
        }
    }
    /**
     * SectionG's own encodedA decodes independently of the four fields in its inner interface.
     */
    interface SectionG {
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        interface SectionGInner {
            /**
             * Declared first, so encodedC is decoded before encodedB and encodedA. Initialization
             * follows source order, not the alphabetical order of the names.
             */
            String encodedC = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            /**
             * This runs third, after encodedC and encodedB, despite its name.
             */
            String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedD = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
        }
    }
    /**
     * SectionD has the same structure as the others. Its placement after SectionG changes nothing
     * about when it initializes.
     */
    interface SectionD {
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        interface SectionDInner {
            /**
             * The decode calls in this body run in the order C, B, G, A, E, F, H, D, as written.
             * Reordering these declarations changes the order of the calls.
             */
            String encodedC = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedG = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedE = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedF = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedH = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
            String encodedD = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
            );
        }
    }
    /**
     * SectionH has no inner interface, so its three fields are all decoded together when it first
     * initializes.
     */
    interface SectionH {
        /**
         * This is decoded first in SectionH, ahead of encodedB and encodedA.
         */
        String encodedC = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        String encodedB = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
        /**
         * Like the other sections' encodedA fields, this hides EncodedStrings2.encodedA within
         * SectionH and is decoded last here.
         */
        String encodedA = StringDecoder.decode(
new byte[]{
},
new byte[]{
}
        );
    }
}
