package com.ralbenor.client.utils.image

import android.widget.ImageView

/** One image request, run when given its target view. */
abstract class AbstractImageLoader {
    abstract fun into(imageView: ImageView)
}
