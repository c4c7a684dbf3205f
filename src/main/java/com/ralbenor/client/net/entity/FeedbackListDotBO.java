package com.ralbenor.client.net.entity;

/**
 * Red dot of the feedback list (an unread answer). No field is read by the app yet.
 */
public class FeedbackListDotBO {
}
