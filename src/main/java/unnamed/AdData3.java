/*
 * Holds one loaded ad: a fixed id, the ad chain found for it and a mutable score, plus four string
 * constants decoded once when the class loads.
 */
package unnamed;

public class AdData3 {
    public static final String keyTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyPayload = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyImageUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyDownloadUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String adId;
    //加载到具体的广告信息
    public AbstractAdChain adInfo;
    //分数
    public double score;

    public AdData3(String adId) {
        this.adId = adId;
    }

}
