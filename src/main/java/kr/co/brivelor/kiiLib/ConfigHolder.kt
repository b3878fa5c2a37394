package kr.co.brivelor.kiiLib

/** Frames a session needs: live-scored frames before a verdict, fake-scored frames before FAKE. */
class ConfigHolder {
    var liveFrames: Int = 3
    var fakeFrames: Int = 3
}
