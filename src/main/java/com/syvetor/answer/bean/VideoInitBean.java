/*
 * Carries the init response parsed by fastjson: a game mode, an active flag, ad icon links and
 * integer ad settings, answer counts and a nested exam group. JSONField binds each field to its
 * JSON key, and toString joins all the fields, nesting ExamGroupDto.toString for the exam group.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

/**
 * 小视频初始化接口返回值的含义：
 * correctTotal：累计答对题目数量
 */
@Keep
public class VideoInitBean {

    /**
     * 游戏类型，取值见 GAME_TYPE_* 常量
     */
    @JSONField(name = "gameType")
    public Integer gameType;

    /**
     * The boxed gameType above stays null when its key is absent, but primitive fields such as
     * this one fall back to false or 0. A missing value therefore cannot be told apart from an
     * explicit false or 0.
     */
    @JSONField(name = "active")
    public boolean active;

    @JSONField(name = "adIconUrl")
    public String adIconUrl;    //广告icon

    @JSONField(name = "adBoxStart")
    public int adBoxStart;

    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;


    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    @JSONField(name = "adVideoStart")
    public int adVideoStart;

    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;

    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;


    @JSONField(name = "correctTotal")
    public int correctTotal;

    /**
     * This is null when the response lacks the key, and toString then prints "null" for it.
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    @JSONField(name = "height")
    public int height;

    /**
     * These are the expected gameType values, and 2 stands for the modes of 0 and 1 together.
     * Comparing one of them with gameType unboxes the Integer, which throws NullPointerException
     * when gameType is null.
     */
    public final static int GAME_TYPE_EXCITATION = 0; //激励模式
    public final static int GAME_TYPE_TREASURE_BOX = 1; //宝箱模式
    public final static int GAME_TYPE_EXCITATION_TREASURE_BOX = 2; //激励模式 + 宝箱模式

    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    @JSONField(name = "answerBottom")
    public int answerBottom;

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                '}';
    }
}
