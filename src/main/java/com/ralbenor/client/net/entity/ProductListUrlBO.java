/*
 * One field, which is null when the reply has no address.
 */
package com.ralbenor.client.net.entity;

/**
 * Address of the H5 shop page.
 */
public class ProductListUrlBO {
    public String url;
}
