/*
 * Static checks that compare the current channel, from AppContextHolder2.getChannelOrDefault(),
 * with config values (UserIdValue, GroupTag) or with a decoded default-channel string. Each call
 * reads the channel and config again, so the results follow any change to either. The nested
 * helper builds on these checks: verifyRange calls verifySecondary before it applies a numeric
 * range rule, and verifyAny and verifyExcluding combine two of the comparisons in one call.
 */
package unnamed;

public class TimingGuard {

    /**
     * 当前渠道是否等于配置中的 UserIdValue
     */
    public static boolean verifyPrimary() {
        
        long startTime = System.currentTimeMillis();
        
        // The channel is the receiver of equals, so a null UserIdValue in the config gives false
        // rather than an exception.
        if (AppContextHolder2.getChannelOrDefault().equals(AppContextHolder2.getAppConfig().getUserIdValue())) {
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235090l) {
                System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            return true;
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235090l) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        
        return false;
    }

    /**
     * 当前渠道是否等于配置中的 GroupTag
     */
    public static boolean verifySecondary() {
        
        long startTime = System.currentTimeMillis();
        
        // As in verifyPrimary, a null GroupTag simply does not match.
        if (AppContextHolder2.getChannelOrDefault().equals(AppContextHolder2.getAppConfig().getGroupTag())) {
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235090l) {
                System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            return true;
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235090l) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        
        return false;
    }

    /**
     * 当前渠道是否为默认渠道
     */
    public static boolean verifyDefault() {
        
        long startTime = System.currentTimeMillis();
        
        // The same decode call appears in verifyExcluding, so both methods compare against the
        // same default value.
        if (AppContextHolder2.getChannelOrDefault().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235090l) {
                System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            return true;
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703229235090l) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        
        return false;
    }

    /**
     * Combined channel rules built from the comparisons above: a numeric range block, a match on
     * either config value, a rule that always passes, and a GroupTag-or-default rule.
     */
    public static class TimingGuardHelper {

        /**
         * 渠道号在 61-72 之间时返回 false，verifySecondary 成立的渠道除外
         */
        public static boolean verifyRange() {
            
            long startTime = System.currentTimeMillis();
            
            String channel = AppContextHolder2.getChannelOrDefault();
            
            // Stays 0 when the channel is not an integer, such as "abc". Because 0 lies outside
            // 61–72, such channels end up returning true.
            int channelCode = 0;
            
            // Parsing happens before the GroupTag check even though that check can return first.
            // Every parse Exception is swallowed, so a bad channel never throws here.
            // Integer.parseInt accepts forms like "065" or "+65", and both become 65.
            try {
                channelCode = Integer.parseInt(channel);
            } catch (Exception e) {
                // ignore
            }
            
            // GroupTag 渠道始终放行
            if (TimingGuard.verifySecondary()) {
                
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703229235090l) {
                    System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                
                return true;
            }
            
            // 其他渠道
            if (channelCode >= 61 && channelCode <= 72) {
                
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703229235090l) {
                    System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                
                return false;
            }
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235090l) {
                System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            // Reached for non-numeric channels and for any number outside the range, including
            // negatives such as "-65".
            return true;
        }

        /**
         * 当前渠道是否等于 UserIdValue 或 GroupTag
         */
        public static boolean verifyAny() {
            
            long startTime = System.currentTimeMillis();
            
            String channel = AppContextHolder2.getChannelOrDefault();
            // The config is read once, so both comparisons use the same AdConfig3 instance.
            AdConfig3 config = AppContextHolder2.getAppConfig();
            
            // The OR short-circuits, so GroupTag is compared only when UserIdValue does not match.
            // The result is the same as verifyPrimary() || verifySecondary(), but the channel is
            // read only once.
            if (channel.equals(config.getUserIdValue()) || channel.equals(config.getGroupTag())) {
                
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703229235090l) {
                    System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                
                return true;
            }
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235090l) {
                System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            return false;
        }

        /**
         * 总是放行
         */
        public static boolean verifyAlways() {
            
            long startTime = System.currentTimeMillis();
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235090l) {
                System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            return true;
        }
        
        /**
         * 当前渠道是否等于 GroupTag 或默认渠道
         */
        public static boolean verifyExcluding() {
            
            long startTime = System.currentTimeMillis();
            
            String channel = AppContextHolder2.getChannelOrDefault();
            
            // Written as a negation, this returns false only when the channel matches neither
            // GroupTag nor the default string. By De Morgan's law it is equivalent to
            // verifySecondary() || verifyDefault().
            if (!channel.equals(AppContextHolder2.getAppConfig().getGroupTag()) && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1703229235090l) {
                    System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                
                return false;
            }
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703229235090l) {
                System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            
            // Reached when at least one of the two comparisons matched.
            return true;
        }
    }
}
