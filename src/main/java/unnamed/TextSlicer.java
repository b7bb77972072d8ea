/*
 * Returns the text between a start marker and an end marker, or everything after the start marker
 * when no usable end marker follows it.
 */
package unnamed;

public class TextSlicer {

    /**
     * 从文本中截取特定起始标记与结束标记之间的内容。
     *
     * @param content 原始文本内容
     * @return 截取后的文本部分
     */
    public static String extractSegment(String content) {
        // 查找起始标记位置
        int startPos = content.indexOf(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        // A missing start marker yields null; a null content throws before this check.
        if (startPos != -1) {
            // 查找结束标记位置
            int endPos = content.indexOf(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));

            // 如果结束标记存在
            if (endPos != -1) {
                // 尝试截取起始与结束标记包裹的部分
                int adjustedStart = startPos + 6;
                if (adjustedStart < endPos) {
                    return content.substring(adjustedStart, endPos);
                }

                // 查找最后一个结束标记
                int lastEndPos = content.lastIndexOf(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));

                // 如果最后一个结束标记存在且在起始标记之后
                if (lastEndPos != -1 && adjustedStart < lastEndPos) {
                    return content.substring(adjustedStart, lastEndPos);
                }
            }
            // 如果没有结束标记或结束标记在起始标记之前，返回起始标记之后的所有内容
            return content.substring(startPos + 6);
        } else {
            // 如果起始标记不存在，返回null
            return null;
        }
    }


}
