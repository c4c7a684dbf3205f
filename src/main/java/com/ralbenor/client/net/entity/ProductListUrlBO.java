package com.ralbenor.client.net.entity;

/**
 * Address of the H5 shop page. No field is read by the app yet.
 */
public class ProductListUrlBO {
}
