/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.alivc.player.videolist.auivideolistcommon;

public class AUIVideoListController {
}
