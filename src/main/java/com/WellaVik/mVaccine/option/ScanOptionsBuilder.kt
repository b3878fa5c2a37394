package com.WellaVik.mVaccine.option

class ScanOptionsBuilder {
    private val o = ScanOptions()

    fun setScanRooting(v: Boolean) = apply { o.scanRooting = v }
    fun setScanPackage(v: Boolean) = apply { o.scanPackage = v }
    fun setScanPhishing(v: Boolean) = apply { o.scanPhishing = v }
    fun setRootingExitApp(v: Boolean) = apply { o.rootingExitApp = v }
    fun setRootingYesOrNo(v: Boolean) = apply { o.rootingYesOrNo = v }
    fun setRootingYes(v: Boolean) = apply { o.rootingYes = v }
    fun setRootingDelayExitTime(v: Int) = apply { o.rootingDelayExitTime = v }
    fun setRootingInternalCheck(v: Int) = apply { o.rootingInternalCheck = v }
    fun setUseDualEngine(v: Boolean) = apply { o.useDualEngine = v }
    fun setCheckRemoteDetect(v: Boolean) = apply { o.checkRemoteDetect = v }
    fun setUseBlackAppCheck(v: Boolean) = apply { o.useBlackAppCheck = v }
    fun setTargetType(v: Boolean) = apply { o.targetType = v }
    fun setUpdateUrl(v: String?) = apply { o.updateUrl = v }
    fun setUpdateEngine(v: Boolean) = apply { o.updateEngine = v }
    fun setUpdatePattern(v: Boolean) = apply { o.updatePattern = v }
    fun setCheckNetwork(v: Boolean) = apply { o.checkNetwork = v }
    fun setDualEngineUpdateUrl(v: String?) = apply { o.dualEngineUpdateUrl = v }
    fun setDualEngineUpdateUrlType(v: Int) = apply { o.dualEngineUpdateUrlType = v }
    fun setForeground(v: Boolean) = apply { o.foreground = v }
    fun setShowResult(v: Boolean) = apply { o.showResult = v }
    fun setSilentMode(v: Boolean) = apply { o.silentMode = v }
    fun setScanBackground(v: Boolean) = apply { o.scanBackground = v }
    fun setUseMaliciousScanner(v: Boolean) = apply { o.useMaliciousScanner = v }
    fun setFlag50(v: Boolean) = apply { o.flag50 = v }
    fun setHeuristicLevel(v: Int) = apply { o.heuristicLevel = v }
    fun setHeuristicDepth(v: Int) = apply { o.heuristicDepth = v }
    fun setBehavior(v: Boolean) = apply { o.behavior = v }
    fun setEnableDbg(v: Boolean) = apply { o.enableDbg = v }
    fun setUseDownloadQueue(v: Boolean) = apply { o.useDownloadQueue = v }
    fun setAutoRemove(v: Boolean) = apply { o.autoRemove = v }
    fun setOurl(v: String?) = apply { o.ourl = v }
    fun setNotify(v: Boolean) = apply { o.notify = v }
    fun setVibrate(v: Boolean) = apply { o.vibrate = v }
    fun setSound(v: Boolean) = apply { o.sound = v }
    fun setRurl(v: String?) = apply { o.rurl = v }
    fun setScanMode(v: Int) = apply { o.scanMode = v }
    fun quickScan(v: Boolean) = apply { o.quickScan = v }
    fun useVList(v: Boolean) = apply { o.useVList = v }
    fun deepScan(v: Boolean) = apply { o.deepScan = v }

    fun build(): ScanOptions = o
}
