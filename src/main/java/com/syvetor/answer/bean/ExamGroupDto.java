/*
 * Holds one exam group as parsed by fastjson: a list of exam items, each with its question, media
 * links and answer options, plus a string-to-string map of shared links. The JSONField names tie
 * each field to its JSON key, and the nested lists are filled with ExamItem and AnswerOption
 * objects taken from their declared generic types.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 考试组
 */
@Keep
public class ExamGroupDto {

    /**
     * A missing "exams" key leaves this null rather than an empty list, so code that iterates it
     * has to check for null first.
     */
    @JSONField(name = "exams")
    public List<ExamItem> exams;          //题目列表

    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", and the list and map add their own
        // toString output, so each item shows up through ExamItem.toString.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls + StringDecoder.decode(new byte[]{}, new byte[]{}) + exams + '}';
    }

    public static class ExamItem {

        @JSONField(name = "examId")
        public int examId;


        @JSONField(name = "question")
        public String question;             //问题

        @JSONField(name = "playUrl")
        public String playUrl;

        @JSONField(name = "coverUrl")
        public String coverUrl;


        @JSONField(name = "answerVos")
        public List<AnswerOption> answerVos;      //问题选项列表


        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    answerVos +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId + StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl +
                    '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + question + '\'' +
                    '}';
        }
    }

    public static class AnswerOption {

        @JSONField(name = "answerName")
        public String answerName;

        @JSONField(name = "correct")
        public boolean correct;   //是否是正确答案

        public boolean isCorrect() { return correct; }


        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + correct +
                    '}';
        }
    }
}
