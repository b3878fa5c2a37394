package com.dalvebex.imagecrop

import android.graphics.Bitmap
import android.graphics.Point

/** Cuts the quadrilateral given by its corners (top-left, top-right, bottom-right, bottom-left) out of an image. */
interface PosiImageCroppable {
    fun crop(image: Bitmap, topLeft: Point, topRight: Point, bottomRight: Point, bottomLeft: Point): Bitmap?
}
