/*
 * maxOptionTagNum is boxed and stays null when the reply sets no limit.
 */
package com.ralbenor.client.net.entity;

import java.util.List;

/**
 * Interest tags to pick from; genderTagList holds male then female.
 */
public class LikeTagBO {
    public List<LikeTagBean> genderTagList;
    public List<LikeTagBean> tagList;
    public Integer maxOptionTagNum;
}
