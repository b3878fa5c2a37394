// Stand-in for the Cellfie entry SDK (tap-to-pay on the phone; no registry serves it): the result
// codes it reports.
package com.velderia.cellfie.entry.data;

public enum ResponseCode {
    C203("203", "NFC is turned off"),
    C600("600", "Integrity check failed");

    private final String code;
    private final String message;

    ResponseCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** The code with this value, or null when there is none. */
    public static ResponseCode valueOfCode(String code) {
        for (ResponseCode responseCode : values()) {
            if (responseCode.code.equals(code)) {
                return responseCode;
            }
        }
        return null;
    }
}
