/*
 * Holds one short-drama record that fastjson maps to and from JSON by the key named in each
 * JSONField, including keys that differ from the field names. copy builds a field-by-field
 * duplicate, and toString renders all eleven fields into one string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧信息
 */
public class TubeInfo {
    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * Read and written under the key kSTubeDetailParam; typed as Object, so its shape is not fixed
     * by this class.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object tubeDetailParam;

    /**
     * Read and written under the key isFinished, not finished.
     */
    @JSONField(name = "isFinished")
    public boolean finished;


    /**
     * Copies ten of the eleven fields; tubeDetailParam is left null in the result. String fields
     * share the same instances with the source, and a null argument throws NullPointerException on
     * the first read.
     */
    public static TubeInfo copy(TubeInfo tubeInfo) {
        TubeInfo kSTubeInfo = new TubeInfo();
        kSTubeInfo.authorId = tubeInfo.authorId;
        kSTubeInfo.authorName = tubeInfo.authorName;
        kSTubeInfo.tubeId = tubeInfo.tubeId;
        kSTubeInfo.tubeName = tubeInfo.tubeName;
        kSTubeInfo.totalEpisodeCount = tubeInfo.totalEpisodeCount;
        kSTubeInfo.playCount = tubeInfo.playCount;
        kSTubeInfo.coverUrl = tubeInfo.coverUrl;

        kSTubeInfo.finished = tubeInfo.finished;
        kSTubeInfo.freeEpisodeCount = tubeInfo.freeEpisodeCount;
        kSTubeInfo.unlockEpisodeCount = tubeInfo.unlockEpisodeCount;
        return kSTubeInfo;
    }

    @Override
    public String toString() {
        // Interleaves labels from StringDecoder with the field values, closing each string-typed
        // value with an apostrophe and the whole text with a brace; tubeDetailParam is printed
        // through its own toString, or as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                authorId + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeDetailParam +
                "}";
    }
}
