package com.ralbenor.client.net.entity;

/**
 * Red dot of the feedback list (an unread answer).
 */
public class FeedbackListDotBO {
    public boolean hasRedDot;
}
