/*
 * Routes every request to one shared ImageLoaderImpl and rewrites Aliyun OSS URLs so the server
 * returns webp. The circle and rounded helpers build ImageLoaderOptions and load straight into the
 * given ImageView. loadImage instead hands the AbstractImageLoader back to its caller.
 */
package com.ralbenor.client.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.ralbenor.client.utils.image.AbstractImageLoader
import com.ralbenor.client.utils.image.ImageLoaderImpl
import com.ralbenor.client.utils.image.ImageLoaderOptions

object ImageLoader {
    private val imageLoader: ImageLoaderImpl = ImageLoaderImpl()

    private const val OSS_PATH = "aliyuncs.com"

    private val MIN_IMAGE_WIDTH = 300
    private val MIN_IMAGE_HEIGHT = 300
    private val MID_IMAGE_WIDTH = 1280
    private val MID_IMAGE_HEIGHT = 1280
    private val MAX_IMAGE_WIDTH = 4096
    private val MAX_IMAGE_HEIGHT = 4096

    @JvmStatic
    fun loadImage(
        context: Context?,
        url: String?,
        options: ImageLoaderOptions?
    ): AbstractImageLoader {
        // The !! operators throw NullPointerException if any argument is null.
        return imageLoader.loadImage(context!!, makeUrlParaWebp(url!!), options!!)
    }

    @JvmStatic
    fun loadCircleImage(imageView: ImageView, url: String) {
        // Only http and https URLs are loaded; anything else leaves the ImageView untouched.
        if (!TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"))) {
            imageLoader.loadImage(
                imageView.context, makeUrlParaWebp(url), ImageLoaderOptions.Builder()
                    .circle()
                    .borderSize(4)
                    .build()
            ).into(imageView)
        }
    }

    @JvmStatic
    fun loadRoundImage(imageView: ImageView, url: String, radius: Int) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"))) {
            imageLoader.loadImage(
                imageView.context, makeUrlParaWebp(url), ImageLoaderOptions.Builder()
                    .roundCorner()
                    .radius(radius)
                    .centerCrop()
                    .build()
            ).into(imageView)
        }
    }

    @JvmStatic
    fun loadRoundImagePath(imageView: ImageView, url: String, radius: Int) {
        // Unlike the two helpers above, this accepts any non-empty string, without a scheme check
        // and without the webp rewrite.
        if(TextUtils.isEmpty(url)){
            return
        }
        imageLoader.loadImage(
            imageView.context, url, ImageLoaderOptions.Builder()
                .roundCorner()
                .radius(radius)
                .centerCrop()
                .build()
        ).into(imageView)
    }

    fun makeUrlParaWebp(url: String): String {
        // OSS images get webp conversion appended unless it is already requested
        if (url.contains(OSS_PATH) && !url.contains("/format,webp")) {
            return if (isOssImageUrl(url)) {
                "$url/format,webp"
            } else {
                "$url${if (url.contains('?')) '&' else '?'}x-oss-process=image/format,webp"
            }
        }
        return url
    }

    /**
     * For OSS URLs, appends a 4096 by 4096 resize plus webp. The Mid and Min variants below do the
     * same with 1280 and 300.
     */
    private fun makeUrlParaMax(url: String): String {
        return if (url.contains(OSS_PATH)) {
            "$url?x-oss-process=image/resize,w_$MAX_IMAGE_WIDTH,h_$MAX_IMAGE_HEIGHT/format,webp"
        } else url
    }

    private fun makeUrlParaMid(url: String): String {
        return if (url.contains(OSS_PATH)) {
            "$url?x-oss-process=image/resize,w_$MID_IMAGE_WIDTH,h_$MID_IMAGE_HEIGHT/format,webp"
        } else url
    }

    private fun makeUrlParaMin(url: String): String {
        return if (url.contains(OSS_PATH)) {
            "$url?x-oss-process=image/resize,w_$MIN_IMAGE_WIDTH,h_$MIN_IMAGE_HEIGHT/format,webp"
        } else url
    }

    /**
     * True when x-oss-process follows a '?' in the URL. This decides whether webp is chained onto
     * the existing process parameter or added as a new one.
     */
    private fun isOssImageUrl(imageUrl: String): Boolean {
        return imageUrl.isNotEmpty() && imageUrl.contains("?x-oss-process")
    }
}
