/*
 * Boxed Boolean, so an absent value stays null; list may be null too.
 */
package com.ralbenor.client.net.entity;

import java.util.List;

/**
 * Leave-page recommendations for a drama; a null isLike means not favorited.
 */
public class DramaLeaveInfo {
    public Boolean isLike;
    public String dramaId;
    public List<DramaListBO> list;
}
