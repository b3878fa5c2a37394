/*
 * Holds a face rectangle as four float edge coordinates.
 */
package kr.co.brivelor.kiiaoslib.Option.SilentFasTest

data class FaceBox(val left: Float, val top: Float, val right: Float, val bottom: Float)
