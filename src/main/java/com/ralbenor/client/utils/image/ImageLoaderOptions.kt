package com.ralbenor.client.utils.image

/** radius and borderSize are in dp. */
class ImageLoaderOptions private constructor(builder: Builder) {
    val isCircle = builder.isCircle
    val isRoundCorner = builder.isRoundCorner
    val radius = builder.radius
    val centerCrop = builder.centerCrop
    val borderSize = builder.borderSize

    class Builder {
        internal var isCircle = false
        internal var isRoundCorner = false
        internal var radius = 0
        internal var centerCrop = false
        internal var borderSize = 0

        fun circle() = apply { isCircle = true }
        fun roundCorner() = apply { isRoundCorner = true }
        fun radius(radius: Int) = apply { this.radius = radius }
        fun centerCrop() = apply { centerCrop = true }
        fun borderSize(borderSize: Int) = apply { this.borderSize = borderSize }
        fun build() = ImageLoaderOptions(this)
    }
}
