package com.dalvebex.reader;

/** Codes the recognizer uses: which camera it opens and the guidance messages it reports. */
public final class RecognizerCode {
    private RecognizerCode() {
    }

    public enum CameraFacingEnum {
        CAMERA_FACING_BACK,
        CAMERA_FACING_FRONT
    }

    /**
     * Guidance while scanning: 001 no card in the frame, 002 card found but not readable, 003 card
     * outside the guide frame, 004 reading (hold still), 005 the fields changed between frames,
     * 006 scan timed out, 007 camera unavailable, 008 scan complete.
     */
    public enum MessageCode {
        IDMSG001,
        IDMSG002,
        IDMSG003,
        IDMSG004,
        IDMSG005,
        IDMSG006,
        IDMSG007,
        IDMSG008
    }
}
