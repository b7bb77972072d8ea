/*
 * Sends bid outcome notices between a winning loader and one or two losers. Only loaders whose
 * isBidding returns true are told.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价结果通知：选中的加载器得到胜出通知，落选的竞价加载器得到落选通知。
 */
public final class AdChainUpdater {

    private AdChainUpdater() {
    }

    public static void update(AdLoader winner, AdLoader loser, AdLoader runnerUp) {
        update(winner, loser);
        // The runner-up is skipped when it is the same loader as loser, so that loader is not told
        // twice.
        if (runnerUp != loser) {
            update(winner, runnerUp);
        }
    }

    public static void update(AdLoader winner, AdLoader loser) {
        // Nothing is sent when either side is missing or when the winner would be compared with
        // itself, for example when the winner is also passed as the runner-up.
        if (winner == null || loser == null || winner == loser) {
            return;
        }
        if (winner.isBidding()) {
            winner.onBidWon(loser);
        }
        if (loser.isBidding()) {
            loser.onBidLost(winner);
        }
    }
}
