/*
 * Records SystemClock.elapsedRealtime() readings, in milliseconds since boot, into long fields
 * through the recordMark methods, and returns differences between fixed pairs of them through the
 * getDuration methods. Every mark starts at 0. A duration read before its end mark is recorded
 * clamps to 0, and one read before its start mark is recorded yields the full time since boot. A
 * mark should therefore be recorded before any duration that reads it. markJ is the exception: it
 * holds a value passed in by the caller rather than a clock reading.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Stores elapsed-realtime marks and derives non-negative durations between them.
 * Every call times itself and prints the time taken if it exceeds a fixed threshold.
 */
public class ElapsedTimer {

    /**
     * Each mark holds an elapsedRealtime reading, or 0 until its record method runs; the getters
     * subtract them in fixed pairs, so a mark left at 0 shapes the result.
     */
    private long markD2 = 0;
    private long markE2 = 0;
    private long markF = 0;
    private long markA = 0;
    private long markE = 0;
    private long markH = 0;
    private long markC = 0;
    private long markI = 0;
    private long markJ = 0;
    private long markK = 0;
    private long markL = 0;
    private long spareMark = 0;
    private long markN = 0;
    private long markO = 0;
    private long markP = 0;
    private long markG = 0;
    private long markD = 0;
    private long markR = 0;
    private long markS = 0;

    /**
     * Sets markD, the end point of getDurationQB and the value getLatestMark prefers once it is
     * non-zero.
     */
    public void recordMarkD() {
        // The wall-clock reads before and after the work time only this call itself; every method
        // in the class repeats this pattern.
        long v = System.currentTimeMillis();
        markD = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        // Output happens only when the measured time exceeds the fixed threshold; it prints that
        // time followed by the StringDecoder result, and otherwise the call prints nothing.
        if(m-v>1703229235325L) {
            System.out.println(m-v+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets markE, the start point of getDurationQB and the value getMarkB returns.
     */
    public void recordMarkE() {
        long v = System.currentTimeMillis();
        markE = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Example: markE=200 and markD=500 give 300. If markD is 0 (never recorded), 0-200 is
     * negative, so markG=450 gives 250 instead. If markG is also at or before markE, the final
     * clamp returns 0.
     */
    public long getDurationQB() {
        long v = System.currentTimeMillis();

        // falls back to markG when markD is not after markE
        long duration = markD - markE;
        if (duration <= 0) {
            duration = markG - markE;
        }
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The clamp also covers the fallback difference, so the result is never negative.
        return Math.max(0, duration);
    }

    /**
     * Sets markG, the fallback end point in getDurationQB and the value getLatestMark returns
     * while markD is 0.
     */
    public void recordMarkG() {
        long v = System.currentTimeMillis();

        markG = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markL, the start point of getDurationCL.
     */
    public void recordMarkL() {
        long v = System.currentTimeMillis();
        markL = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markD2, the start point that getDurationGD subtracts from markA.
     */
    public void recordMarkD2() {
        long v = System.currentTimeMillis();

        markD2 = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markN, the end point of getDurationNO.
     */
    public void recordMarkN() {
        long v = System.currentTimeMillis();

        markN = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns markE as stored, or 0 if recordMarkE has not run.
     */
    public long getMarkB() {
        long v = System.currentTimeMillis();
        long s = markE;
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Sets markC, the end point of getDurationCL.
     */
    public void recordMarkC() {
        long v = System.currentTimeMillis();
        markC = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markP, the end point of getDurationPK.
     */
    public void recordMarkP() {
        long v = System.currentTimeMillis();
        markP = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Time from markR to markI, clamped at 0. Example: markR=1000 and markI=1600 give 600, while
     * markI=900, or markI never set (0), gives 0.
     */
    public long getDurationIR() {
        long v = System.currentTimeMillis();
        long s = Math.max(0, markI - markR);
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Sets markI, the end point of getDurationIR.
     */
    public void recordMarkI() {
        long v = System.currentTimeMillis();

        markI = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * markC minus markL, clamped at 0, so calling recordMarkC before recordMarkL gives 0.
     */
    public long getDurationCL() {
        long v = System.currentTimeMillis();
        long s = Math.max(0, markC - markL);
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Sets markE2, the start point of getDurationHE.
     */
    public void recordMarkE2() {
        long v = System.currentTimeMillis();

        markE2 = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns markD if it is non-zero, else markG, whether or not markG was recorded. Example:
     * markD=0 and markG=450 return 450; if neither is set, the result is 0.
     */
    public long getLatestMark() {
        long v = System.currentTimeMillis();
        // A value of 0 counts as not yet recorded, because every mark starts at 0.
        if (markD != 0) {
            long m = System.currentTimeMillis();
            if(m-v>1703229235325L) {
                System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return markD;
        } else {
            long m = System.currentTimeMillis();
            if(m-v>1703229235325L) {
                System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return markG;
        }
    }

    /**
     * markS minus markF, clamped at 0; if markF is recorded after markS, the result is 0.
     */
    public long getDurationSF() {
        long v = System.currentTimeMillis();
        long s = Math.max(0, markS - markF);
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * markA minus markD2, clamped at 0.
     */
    public long getDurationGD() {
        long v = System.currentTimeMillis();
        long s = Math.max(0, markA - markD2);
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Sets markR, the start point of getDurationIR.
     */
    public void recordMarkR() {
        long v = System.currentTimeMillis();
        markR = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * markN minus markO, clamped at 0.
     */
    public long getDurationNO() {
        long v = System.currentTimeMillis();
        long s = Math.max(0, markN - markO);
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Sets markO, the start point of getDurationNO.
     */
    public void recordMarkO() {
        long v = System.currentTimeMillis();

        markO = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markS, the end point of getDurationSF.
     */
    public void recordMarkS() {
        long v = System.currentTimeMillis();
        markS = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the caller's value in markJ unchanged. Unlike the other marks it does not come from
     * the clock, and no duration getter in this class reads it.
     */
    public void setMarkJ(long value) {
        long v = System.currentTimeMillis();
        markJ = value;

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markK, the start point of getDurationPK.
     */
    public void recordMarkK() {
        long v = System.currentTimeMillis();
        markK = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the last value passed to setMarkJ, or 0 if setMarkJ was never called.
     */
    public long getMarkJ() {
        long v = System.currentTimeMillis();

        long s = markJ;
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Sets markA, the end point of getDurationGD.
     */
    public void recordMarkA() {
        long v = System.currentTimeMillis();
        markA = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markH, the end point of getDurationHE.
     */
    public void recordMarkH() {
        long v = System.currentTimeMillis();
        markH = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets markF, the start point of getDurationSF.
     */
    public void recordMarkF() {
        long v = System.currentTimeMillis();
        markF = SystemClock.elapsedRealtime();

        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * markH minus markE2, clamped at 0.
     */
    public long getDurationHE() {
        long v = System.currentTimeMillis();
        long s = Math.max(0, markH - markE2);
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * markP minus markK, clamped at 0.
     */
    public long getDurationPK() {
        long v = System.currentTimeMillis();
        long s = Math.max(0, markP - markK);
        long m = System.currentTimeMillis();
        if(m-v>1703229235325L) {
            System.out.println(m-v+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

}
