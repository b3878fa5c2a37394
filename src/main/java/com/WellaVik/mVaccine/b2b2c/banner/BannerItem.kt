package com.WellaVik.mVaccine.b2b2c.banner

/**
 * A bottom banner of the scan screens: its id (also its image's file name), title and description.
 * The companion's decode is the decoder of the hidden strings: it hands its input back as it is.
 */
data class BannerItem(val id: String, val title: String, val description: String) {
    companion object {
        @JvmStatic
        fun decode(value: Any): String = value.toString()
    }
}
