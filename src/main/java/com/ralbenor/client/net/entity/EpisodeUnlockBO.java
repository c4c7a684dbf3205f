/*
 * Plain fields filled from JSON; episodesNum is a string so that "all" can sit beside counts.
 */
package com.ralbenor.client.net.entity;

/**
 * One episode-unlock offer; episodesNum "all" buys every episode.
 */
public class EpisodeUnlockBO {
    public String episodesNum;
    public String discountPercentage;
    public int gold;
    public int originalGold;
    public String androidProductId;
}
