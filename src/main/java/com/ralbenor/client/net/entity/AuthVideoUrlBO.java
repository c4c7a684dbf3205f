/*
 * Single-field holder; a reply without the token leaves playAuth null.
 */
package com.ralbenor.client.net.entity;

/**
 * Play-auth token of one episode for the player.
 */
public class AuthVideoUrlBO {
    public String playAuth;
}
