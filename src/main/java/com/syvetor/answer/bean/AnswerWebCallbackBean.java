/*
 * Holds the arguments of the page-select callback. fastjson fills the public fields by the names
 * given in @JSONField, and @Keep stops shrinking from renaming them.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 页面选中回调（pageSelect）的参数：累计答题数、答对数和后续题目
 */
@Keep
public class AnswerWebCallbackBean {

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    @JSONField(name = "correctTotal")
    public int correctTotal;

    /**
     * When the key is absent this stays null, while the two counts stay 0.
     */
    @JSONField(name = "exams")
    public List<ExamGroupDto.ExamItem> exams;
}
