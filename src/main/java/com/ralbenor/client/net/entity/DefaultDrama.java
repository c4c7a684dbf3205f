/*
 * One id field, which is null when the reply names no drama.
 */
package com.ralbenor.client.net.entity;

/**
 * The drama the app opens on when the server names one (config JUMP_SPECIFY_DRAMA).
 */
public class DefaultDrama {
    public String dramaId;
}
