/*
 * One flag; an absent value reads as false, which shows no dot.
 */
package com.ralbenor.client.net.entity;

/**
 * Red dot of the feedback list: whether an answer is unread.
 */
public class FeedbackListDotBO {
    public boolean hasRedDot;
}
