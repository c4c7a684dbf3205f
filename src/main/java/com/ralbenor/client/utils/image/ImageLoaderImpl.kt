package com.ralbenor.client.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.security.MessageDigest

/** Loads images with Glide: centre crop, then a circle (with an optional white border) or rounded corners. */
class ImageLoaderImpl {
    fun loadImage(context: Context, url: String, options: ImageLoaderOptions): AbstractImageLoader {
        val density = context.resources.displayMetrics.density
        return object : AbstractImageLoader() {
            override fun into(imageView: ImageView) {
                val transforms = mutableListOf<Transformation<Bitmap>>()
                if (options.centerCrop) transforms += CenterCrop()
                if (options.isCircle) {
                    transforms += CircleCrop()
                    if (options.borderSize > 0) transforms += CircleBorder((options.borderSize * density).toInt())
                } else if (options.isRoundCorner && options.radius > 0) {
                    transforms += RoundedCorners((options.radius * density).toInt())
                }
                val request = Glide.with(context).load(url)
                if (transforms.isEmpty()) request.into(imageView)
                else request.transform(*transforms.toTypedArray()).into(imageView)
            }
        }
    }

    private class CircleBorder(private val width: Int) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val result = if (toTransform.isMutable) toTransform else toTransform.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = width.toFloat()
                color = Color.WHITE
            }
            val r = minOf(result.width, result.height) / 2f
            Canvas(result).drawCircle(result.width / 2f, result.height / 2f, r - width / 2f, paint)
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("CircleBorder$width".toByteArray())
        }

        override fun equals(other: Any?) = other is CircleBorder && other.width == width

        override fun hashCode() = "CircleBorder".hashCode() + width
    }
}
