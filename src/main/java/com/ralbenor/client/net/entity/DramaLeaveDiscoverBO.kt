/*
 * Immutable holder whose defaults let it be built with only some values given. The six getters
 * return the constructor values unchanged, so writers and readers never disagree.
 */
package com.ralbenor.client.net.entity

/**
 * The drama the user left, posted to the home page's quick-resume bar. The bar reads it under its
 * own names, which are views of the same values.
 */
class DramaLeaveDiscoverBO(
    val parentId: String = "",
    val parentDramaName: String = "",
    val parentDramaCoverUrl: String = "",
    val preSelectedPosition: Int = 0,
    val parentCount: Int = 0,
    val preEpisodeId: String = ""
) {
    /**
     * Example: a parentId of "12" reads back as a dramaID of "12".
     */
    val dramaID get() = parentId
    val episodeID get() = preEpisodeId
    val cover get() = parentDramaCoverUrl
    val title get() = parentDramaName
    val selectPosition get() = preSelectedPosition
    val allEpisode get() = parentCount
}
