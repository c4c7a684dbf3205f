/*
 * Plain fields filled from JSON; episodeNo and videoId stay the strings sent, and dramaTags may be
 * null.
 */
package com.ralbenor.client.net.entity;

import java.util.List;

/**
 * Drama row of search results and leave-page recommendations.
 */
public class DramaListBO {
    public String dramaId;
    public String episodeNo;
    public String videoId;
    public String coverUrl;
    public String dramaName;
    public List<String> dramaTags;
    public String description;
}
