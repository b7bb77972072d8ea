package unnamed;

import java.util.Comparator;

/**
 * 描述：价值比较器
 * 功能：根据广告源的 eCPM 值比较顺序
 */
public class ValueComparator extends TimedComparator implements Comparator {
    /**
     * 比较两个 AdSourceState 实例的 ecpm 值
     *
     * @param o1 第一个 AdSourceState 实例
     * @param o2 第二个 AdSourceState 实例
     * @return 同一实例返回 0，否则返回 compareWithTiming 的比较结果
     */
    public int compareValues(final AdSourceState o1, final AdSourceState o2) {
        // 记录比较开始时间
        final long startTime = System.currentTimeMillis();
        // 获取第一个广告源的 eCPM 值
        final double firstEcpm = o1.ecpm;
        // 获取第二个广告源的 eCPM 值
        final double secondEcpm = o2.ecpm;
        if (o1 == o2) {
            // 比较引用地址，状态相同，返回 0 表示不交换
            // 记录比较结束时间
            final long endTime = System.currentTimeMillis();
            // 计算时间差
            final long elapsed = endTime - startTime;
            // 检查比较是否耗时过长
            if (elapsed > 1703229234726L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 委托给 compareWithTiming 方法进行比较，并返回结果
        final int value = compareWithTiming(firstEcpm, secondEcpm);
        // 记录比较结束时间
        final long endTime = System.currentTimeMillis();
        // 计算时间差
        final long elapsed = endTime - startTime;
        // 检查比较是否耗时过长
        if (elapsed > 1703229234726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 重写的 compare 方法
     *
     * @param o1 第一个对象
     * @param o2 第二个对象
     * @return 比较结果
     */
    @Override
    public int compare(final Object o1, final Object o2) {
        // 记录比较开始时间
        final long startTime = System.currentTimeMillis();

        // 将传入的 Object 转换为 AdSourceState 并调用 compareValues 方法
        final int value = compareValues((AdSourceState) o1, (AdSourceState) o2);

        // 记录比较结束时间
        final long endTime = System.currentTimeMillis();

        // 计算时间差
        final long elapsed = endTime - startTime;

        // 检查比较是否耗时过长
        if (elapsed > 1703229234726L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
