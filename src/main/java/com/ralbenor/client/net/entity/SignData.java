/*
 * time is a boxed Long and may be null; the other fields read 0 when absent.
 */
package com.ralbenor.client.net.entity;

/**
 * One day of the sign-in week; isDay 1 is today, status 0 not signed, 1 signed, 2 missed.
 */
public class SignData {
    public int amount;
    public int isDay;
    public int status;
    public int isSignDouble;
    /** Milliseconds until the next sign-in. */
    public Long time;
}
