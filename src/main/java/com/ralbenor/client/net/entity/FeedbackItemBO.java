/*
 * Plain fields; problemType is boxed so that an absent type stays null, and both times stay the
 * strings sent.
 */
package com.ralbenor.client.net.entity;

import java.util.List;

/**
 * One feedback entry of the user and its answer (null until answered).
 */
public class FeedbackItemBO {
    public String id;
    public String content;
    public Integer problemType;
    public List<String> imgList;
    public String createTime;
    public String answer;
    public String answerTime;
}
