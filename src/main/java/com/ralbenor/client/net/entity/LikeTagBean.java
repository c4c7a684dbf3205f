/*
 * Plain holder; isSelect starts false until the screen sets it.
 */
package com.ralbenor.client.net.entity;

/**
 * One interest tag; isSelect is the pick state on screen.
 */
public class LikeTagBean {
    public String tagCode;
    public String tagName;
    public boolean isSelect;
}
