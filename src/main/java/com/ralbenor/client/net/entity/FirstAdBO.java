/*
 * The ids are boxed and stay null when absent; code that reads description[1] needs a list of at
 * least two entries.
 */
package com.ralbenor.client.net.entity;

import java.util.List;

/**
 * Drama advertised on first launch; description[1] is the highlighted part.
 */
public class FirstAdBO {
    public Integer dramaId;
    public Integer episodeId;
    public String picture;
    public List<String> description;
}
