package com.teltevio.swidchauthsdk.msg.obj;

/**
 * UAF protocol version (major.minor)
 */
public class Version {
    public int major;
    public int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /** The protocol version this client speaks: 1.0 */
    public static Version getCurrentSupport() {
        return new Version(1, 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && ((Version) o).major == major && ((Version) o).minor == minor;
    }

    @Override
    public int hashCode() {
        return major * 31 + minor;
    }
}
