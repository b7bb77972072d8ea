/*
 * Holds one process-wide copy of the quiz's init data and the player's answered and correct
 * counts, and decides from them when a video ad or a treasure-box ad is due. setVideoInitBean must
 * run first: it stores the config, seeds both counters from it and clears the box-ad marker, and
 * several methods read the stored config with no null check. Callers then push new counts through
 * the setters and ask shouldShowVideoAd or shouldShowBoxAd; the box check records the count it
 * matched, which isAdBoxMatched later compares against. setGiveUpRewardTip turns part of a tip
 * text into a clickable link.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AdDisplayController {

    /**
     * Created lazily by getInstance; the private constructor leaves that method as the only way to
     * obtain an instance.
     */
    private static AdDisplayController instance;

    /**
     * 保存init接口返回的数据
     */
    private VideoInitBean videoInitBean;

    /**
     * 已经答题的总数目标题数量
     */
    private int answerExamTotal;

    /**
     * 所有正确的目标题正确数量
     */
    private int correctTotal;

    /**
     * 上一次宝匣广告匹配时的正确题目数
     * 用于防止多次匹配
     */
    private int lastBoxCorrectTotal;

    // 单例模式，保证全局唯一
    public static AdDisplayController getInstance() {
        if (instance == null) {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from each creating one.
            synchronized (AdDisplayController.class) {
                if (instance == null) {
                    instance = new AdDisplayController();
                }
            }
        }
        return instance;
    }

    private AdDisplayController() {

    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public Integer getGameType() {
        return videoInitBean.gameType;
    }

    public boolean isGameTypeZero() {
        return videoInitBean.gameType == 0;
    }

    public boolean isGameTypeOne() {
        return videoInitBean.gameType == 1;
    }

    public boolean isGameTypeTwo() {
        return videoInitBean.gameType == 2;
    }

    public void setVideoInitBean(VideoInitBean videoInitBean) {
        this.videoInitBean = videoInitBean;

        // The counters start from the server's values, so counting resumes where the config says
        // rather than from zero.
        answerExamTotal = videoInitBean.answerExamTotal;
        correctTotal = videoInitBean.correctTotal;
        // Zero means no box-ad count is recorded for this config, so isAdBoxMatched returns false
        // until shouldShowBoxAd matches again.
        lastBoxCorrectTotal = 0;
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        this.answerExamTotal = mAnswerExamTotal;
    }

    public void setCorrectTotal(int mCorrectTotal) {
        this.correctTotal = mCorrectTotal;
    }

    public boolean shouldShowVideoAd() {
        // An interval of 0 turns video ads off and also keeps the modulo below from dividing by
        // zero.
        if (videoInitBean.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        boolean showVideoAd = false;
        if (correctTotal > videoInitBean.adVideoStart) {
            // Fires every interval-th correct answer after the start value, e.g. start 3, interval
            // 5: 7 gives (7-3+1)%5 = 0, so ads show at 7, 12, 17; 4 gives 2, so no ad.
            showVideoAd = ((correctTotal - videoInitBean.adVideoStart + 1) % videoInitBean.adVideoInterval == 0);
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoStart
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + videoInitBean.adVideoInterval
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + showVideoAd;
        return showVideoAd;
    }

    /**
     * 按正确题数判断是否触发宝匣广告，
     * 同一题数只触发一次，且距上次视频广告需超过配置的间隔时间
     */
    public boolean shouldShowBoxAd() {
        // As with video ads, 0 disables box ads and guards the modulo.
        if (videoInitBean.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        boolean showBoxAd = false;
        // Same schedule as the video ad, using the box start and interval values.
        if (correctTotal > videoInitBean.adBoxStart && ((correctTotal - videoInitBean.adBoxStart + 1) % videoInitBean.adBoxInterval == 0)) {
            showBoxAd = true;
        }
        // 如果命中相同广告则直接返回
        if (showBoxAd) {
            // Each correct count can trigger the box ad only once, even if this method is asked
            // again before the count changes.
            if (lastBoxCorrectTotal == correctTotal) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + correctTotal
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
            // A value of 0 or less skips the time-gap check below.
            long videoAdShowTime = ComponentLoader.getLastTimeMillis();
            // 距上次播放广告的时间小于配置的间隔时长时不展示
            long currentTime = System.currentTimeMillis() - videoAdShowTime;
            // The configured gap is in seconds, so it is scaled to milliseconds, e.g. 30 becomes
            // 30000 ms.
            if (videoAdShowTime > 0 && currentTime < (videoInitBean.adVideoIntervalTime * 1000L)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentTime / 1000L
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // The count is recorded even when the ad is held back, so this count will not
                // retry once the gap has passed.
                lastBoxCorrectTotal = correctTotal;
                return false;
            }
            // Recorded before returning true, which is what makes the repeat check above and
            // isAdBoxMatched work.
            lastBoxCorrectTotal = correctTotal;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adBoxStart
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + videoInitBean.adBoxInterval + StringDecoder.decode(new byte[]{}, new byte[]{})
                + correctTotal + StringDecoder.decode(new byte[]{},
                new byte[]{}) + showBoxAd;
        return showBoxAd;
    }

    /**
     * 判断传入的正确题数是否与上一次宝匣广告触发时的正确题数相同
     */
    public boolean isAdBoxMatched(int itemBoxCorrectTotal) {
        if (videoInitBean.adBoxInterval == 0) {
            return false;
        }
        // Zero on either side counts as no recorded box ad, since setVideoInitBean resets the
        // marker to 0.
        if (itemBoxCorrectTotal == 0) {
            return false;
        }
        if (lastBoxCorrectTotal == 0) {
            return false;
        }
        if (itemBoxCorrectTotal == lastBoxCorrectTotal) {
            return true;
        }
        return false;
    }

    public int getNextExamNumber() {
        // The number shown for the question about to be answered, e.g. 9 answered gives 10.
        return (this.answerExamTotal + 1);
    }

    public String getAdIconUrl() {
        // Unlike most getters here, these two tolerate a missing config and return an empty
        // string.
        if (videoInitBean != null) {
            return videoInitBean.adIconUrl;
        }
        return "";
    }

    public String getAdBoxIconUrl() {
        if (videoInitBean != null) {
            return videoInitBean.adBoxIconUrl;
        }
        return "";
    }

    /**
     * 是否可以跳过奖励
     */
    public boolean canSkipReward() {
        return videoInitBean.canSkipReward;
    }

    public void setGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable onGiveUp) {
        if (giveUpRewardTipTv == null) return;
        String tip = StringDecoder.decode(new byte[]{},
                new byte[]{});
        SpannableString string = new SpannableString(tip);
        int giveUpIndex = tip.indexOf(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The span covers exactly the located substring, from its start index to start plus its
        // length.
        int endIndex = giveUpIndex + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        string.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // A null callback is allowed; the click is still reported to the analytics helper.
                if (onGiveUp != null) {
                    onGiveUp.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                // Colour and underline are applied on each draw so the link stays styled after
                // redraws.
                ds.setUnderlineText(true);        //设置是否有下划线
            }
        }, giveUpIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        giveUpRewardTipTv.setText(string);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the link
        // would not respond.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
