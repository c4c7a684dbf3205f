package com.ralbenor.client.net.entity;

/**
 * Latest app version. No field is read by the app yet.
 */
public class UpdateInfo {
}
