package com.ralbenor.client.net.entity;

/**
 * One feedback entry of the user and its answer. No field is read by the app yet.
 */
public class FeedbackItemBO {
}
