// Stand-in for the Aliyun player SDK's InfoCode: the info events the stand-in player reports.
package com.aliyun.player.bean;

/**
 * Only two of the SDK's many info codes, so LoopingStart and the others never occur.
 */
public enum InfoCode { BufferedPosition, CurrentPosition }
