package com.dalvebex.imagecrop

/** Told each time a crop marker is dragged to a new place. */
interface PosiImageCropMarkerDragListener {
    fun onMarkerDragged()
}
