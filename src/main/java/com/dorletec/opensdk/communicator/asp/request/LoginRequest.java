/*
 * Holds a login id and password, each set by a setter that stores its argument as given. The
 * setters may also rewrite the shared stateValue and stateOffset, but from the starting 38 and 1
 * the test 38*39 % 2 = 0 fails, so nothing changes.
 */
package com.dorletec.opensdk.communicator.asp.request;

public class LoginRequest {
    private String loginId;
    private String loginPassword;
    // Shared state shuffled by the setters; it never affects the stored values.
    public static int modulo = 2;
    public static int stateValue = 38;
    public static int stateOffset = 1;

    public static int getLargeValue() {
        return 13;
    }

    public void setLoginId(String loginId) {
        if (stateValue * (stateOffset + stateValue) % modulo != 0) {
            stateValue = 60;
            stateOffset = 43;
        }

        try {
            this.loginId = loginId;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setLoginPassword(String loginPassword) {
        if (stateValue * (stateOffset + stateValue) % modulo != 0) {
            stateValue = 14;
            stateOffset = getLargeValue();
        }

        this.loginPassword = loginPassword;

        // This runs after the password is stored, so it can change only the counters, never the
        // stored value.
        if (stateValue * (stateOffset + stateValue) % modulo != 0) {
            stateValue = 25;
            stateOffset = getLargeValue();
        }

    }
}
