package kr.co.brivelor.kiiLib

import app.device.DeviceSupport

/** Whether the engine runs on this device: the library's model lists and platform check. */
class DeviceChecker {
    fun isSupported(): Boolean = DeviceSupport.instance.isSupportedDevice()
}
