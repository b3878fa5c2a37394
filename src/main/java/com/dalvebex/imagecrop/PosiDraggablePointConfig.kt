/*
 * Holds the colors and sizes used to restyle the crop points and connecting lines.
 */
package com.dalvebex.imagecrop

class PosiDraggablePointConfig(
    val pointColor: Int,
    val pointRadius: Float,
    val lineColor: Int,
    val lineWidth: Float
)
