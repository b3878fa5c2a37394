package com.quavifen.api;

/** Result codes of the queue server, and the client's own error codes. */
public enum Code {
    Success(200),
    Continue(201),
    NotUsed(300),
    Bypass(301),
    ExpressNumber(302),
    Block(303),
    IpBlock(304),
    ErrorTimeout(900),
    ErrorServer(901);

    private final int value;

    Code(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The code of a server answer; an unknown number is a server error. */
    public static Code of(int value) {
        for (Code code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return ErrorServer;
    }
}
