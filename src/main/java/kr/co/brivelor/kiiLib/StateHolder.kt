package kr.co.brivelor.kiiLib

/** Progress of a detection session: the last frame's code and how many frames were seen. */
class StateHolder {
    var lastCode: Int = 0
    var frames: Int = 0
}
