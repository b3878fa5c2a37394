package com.WellaVik.mVaccine.b2b2c.data

/**
 * How the remote-control check runs on each shown screen (CommonUtil.registerCkRmOnResume). Its
 * companion's methods are the decoder of the hidden strings of the scan screens: they hand their
 * input back as it is, so a hidden text stays hidden ("" stays "").
 */
class CheckRemoteOption {
    /** Screens are kept out of screenshots and screen sharing. */
    var useBlackWindow: Boolean = false
    var asyncCheck: Boolean = true
    /** The remote-control app list is updated once, from ckRmUpdateUrl. */
    var useCkRmUpdate: Boolean = false
    var ckRmUpdateUrl: String? = null
    /** Running remote-control apps count too, not only installed ones. */
    @get:JvmName("isInternalCheck")
    var internalCheck: Boolean = false
    /** Installed remote-control apps are looked for. */
    var checkPackage: Boolean = true
    /** Apps that hold the accessibility or screen-capture flags count too. */
    var checkFlagName: Boolean = false

    companion object {
        @JvmStatic
        fun decode(value: Any): String = value.toString()

        @JvmStatic
        fun decodeString(value: Any): String = decode(value)
    }
}
