/*
 * Serializable so that it can be stored whole and read back; a missing switch reads as false.
 */
package com.ralbenor.client.net.entity;

import java.io.Serializable;

/**
 * Function switches of the client, kept in MMKV between launches.
 */
public class ConfigBO implements Serializable {
    public boolean fbLoginSwitch;
}
