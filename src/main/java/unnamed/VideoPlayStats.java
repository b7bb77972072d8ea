/*
 * Holds video play start and end times and an ecpm string, serialized under fixed JSON keys
 * through fastjson's JSONField.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用来记录视频播放开始/结束的时间及 ecpm。
 *
 */
public class VideoPlayStats {

    @JSONField(name = "ecpm")
    public String ecpm;

    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;

    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;

    @Override
    public String toString() {
        // Joins decoded labels with the start time, end time and ecpm, then closes with a quote
        // and a brace.
        return StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + startVideoTimes +
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + endVideoTimes +
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + ecpm + '\'' +
                '}';
    }

}
