/*
 * Serializable pair of picture and jump link strings, empty by default.
 */
package com.ralbenor.client.net.entity

import java.io.Serializable

data class TopADBO(
    var picture: String = "",
    var jumpLink: String = "",
) : Serializable
