// Stand-in for the Cellfie gateway SDK (no registry serves it): the app data sent with gateway calls.
package com.velderia.cellfiegw.proxy;

public class PayData {
    public static class Info {
        /** Sent as the User-Agent of gateway calls. */
        public static String appVer = "";
    }
}
