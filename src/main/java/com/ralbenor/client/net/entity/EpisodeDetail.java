package com.ralbenor.client.net.entity;

/**
 * Detail of one episode: the same fields as an episode of a drama.
 */
public class EpisodeDetail extends EpisodeInfo {
}
