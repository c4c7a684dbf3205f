/*
 * Checks how makeUrlParaWebp asks OSS images for webp. A URL without a process gets a new
 * x-oss-process parameter. An existing process chain gets format,webp appended to it. A URL that
 * already asks for webp is left as is. A URL on another host is returned unchanged. Other query
 * parameters, such as a signature, stay ahead of the added parameter.
 */
package com.ralbenor.client.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ImageLoaderTest {

    @Test
    fun ossImagesAreAskedForWebpOnce() {
        val oss = "https://b.oss-x.aliyuncs.com/a.jpg"
        assertEquals("$oss?x-oss-process=image/format,webp", ImageLoader.makeUrlParaWebp(oss))
        assertEquals("$oss?x-oss-process=image/resize,w_9/format,webp",
            ImageLoader.makeUrlParaWebp("$oss?x-oss-process=image/resize,w_9"))
        assertEquals("$oss?x-oss-process=image/format,webp",
            ImageLoader.makeUrlParaWebp("$oss?x-oss-process=image/format,webp"))
        assertEquals("https://cdn.example/a.jpg", ImageLoader.makeUrlParaWebp("https://cdn.example/a.jpg"))
        assertEquals("$oss?Expires=9&Signature=s&x-oss-process=image/format,webp",
            ImageLoader.makeUrlParaWebp("$oss?Expires=9&Signature=s"))
    }
}
