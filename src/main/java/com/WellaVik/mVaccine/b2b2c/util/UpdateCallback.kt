package com.WellaVik.mVaccine.b2b2c.util

/** Hears that a pattern update has ended. */
fun interface UpdateCallback {
    fun onComplete()
}
