package com.WellaVik.mVaccine.option

/** What a scan (ScanTask) looks at, and how it reports. */
class ScanOptions {
    var scanRooting: Boolean = true
    var scanPackage: Boolean = true
    var scanPhishing: Boolean = true
    var rootingExitApp: Boolean = false
    var rootingYesOrNo: Boolean = false
    var rootingYes: Boolean = false
    var rootingDelayExitTime: Int = 0
    var rootingInternalCheck: Int = 0
    var useDualEngine: Boolean = false
    var checkRemoteDetect: Boolean = false
    var useBlackAppCheck: Boolean = true
    var targetType: Boolean = false
    var updateUrl: String? = null
    var updateEngine: Boolean = true
    var updatePattern: Boolean = true
    var checkNetwork: Boolean = true
    var dualEngineUpdateUrl: String? = null
    var dualEngineUpdateUrlType: Int = 1
    var foreground: Boolean = true
    var showResult: Boolean = true
    var silentMode: Boolean = true
    var scanBackground: Boolean = false
    var useMaliciousScanner: Boolean = false
    var flag50: Boolean = false
    var heuristicLevel: Int = 0
    var heuristicDepth: Int = 0
    var behavior: Boolean = false
    var enableDbg: Boolean = false
    var useDownloadQueue: Boolean = true
    var autoRemove: Boolean = false
    var ourl: String? = null
    var notify: Boolean = true
    var vibrate: Boolean = true
    var sound: Boolean = true
    var rurl: String? = null
    var scanMode: Int = 1
    /** Install-time scan: results of the malware list only (not the whole detection list). */
    var useVList: Boolean = true
    var quickScan: Boolean = false
    var deepScan: Boolean = false
}
