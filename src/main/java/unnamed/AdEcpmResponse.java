/*
 * Models a JSON payload, bound by fastjson through @JSONField names, that carries two lists of
 * eCPM records: one keyed by ad platform and code id, one keyed by ad type. Both nested record
 * classes implement raw Comparable so the lists can be sorted. Their compareTo casts the argument
 * and delegates to a named compare method inside the same elapsed-time trace. Records whose keys
 * match sort newest execTime first, and records whose keys differ compare as 1.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdEcpmResponse {
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    /**
     * Raw Comparable, so compareTo takes Object, and the cast throws ClassCastException when a
     * record of another type is compared.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareByPriority((SeriesEcpm) o);
            // elapsed-time trace; the threshold is never reached in practice
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234754L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * The same object gives 0. Any difference in adType gives 1 whichever side is larger, so
         * this method does not order ad types against each other. For the same adType,
         * Long.compare runs with its arguments swapped, which sorts by execTime descending:
         * this=100 and other=200 give 1, placing this after the newer record.
         */
        public int compareByPriority(SeriesEcpm seriesEcpm) {
            long startTime = System.currentTimeMillis();
            if (this == seriesEcpm) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703229234754L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            if (this.adType != seriesEcpm.adType) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703229234754L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            int compare = Long.compare(seriesEcpm.execTime, this.execTime);
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1703229234754L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }

    /**
     * Raw Comparable like SeriesEcpm; compareTo casts its argument to AdIdEcpm.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareByPlatform((AdIdEcpm) o);
            // elapsed-time trace; the threshold is never reached in practice
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1703229234754L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Checks identity, then adPlatform, then codeId, and any mismatch gives 1. Only when both
         * match does execTime decide, newest first: this=500 and other=300 give -1, so this sorts
         * first. this.adPlatform and this.codeId must be non-null, or equals throws
         * NullPointerException. A null value on the other record simply counts as a mismatch.
         */
        public int compareByPlatform(AdIdEcpm adIdEcpm) {
            long startTime = System.currentTimeMillis();
            if (this == adIdEcpm) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1703229234754L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (!this.adPlatform.equals(adIdEcpm.adPlatform)) {
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1703229234754L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (!this.codeId.equals(adIdEcpm.codeId)) {
                long endTime3 = System.currentTimeMillis() - startTime;
                if (endTime3 > 1703229234754L) {
                    System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                int compare = Long.compare(adIdEcpm.execTime, this.execTime);
                long duration4 = System.currentTimeMillis() - startTime;
                if (duration4 > 1703229234754L) {
                    System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        }
    }
}
