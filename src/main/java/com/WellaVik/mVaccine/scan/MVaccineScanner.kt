package com.WellaVik.mVaccine.scan

import java.util.concurrent.locks.ReentrantLock

/** Held while a scan task runs, so that only one scan runs at a time. */
object MVaccineScanner {
    @JvmField
    val scanLock = ReentrantLock()
}
